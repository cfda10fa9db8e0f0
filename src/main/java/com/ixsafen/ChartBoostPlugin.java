/*
 * Bridges a Unity game to the ad SDK on Android. Game calls cache, check and show interstitials
 * and the more-apps page, and the SDK's delegate callbacks go back to Unity as messages.
 * Reflection finds UnityPlayer, its currentActivity field and its static UnitySendMessage method,
 * so the class still loads without Unity. Each SDK call takes the shared SDK object from the
 * current activity, and calls that change SDK state are posted to that activity's UI thread.
 */
package com.ixsafen;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.chartboost.sdk.ChartBoost;
import com.chartboost.sdk.ChartBoostDelegate;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ChartBoostPlugin extends ChartBoostDelegate
{
	/**
	 * Set on the first call to instance(); init registers this static value, not the receiver, as
	 * the SDK delegate.
	 */
	private static ChartBoostPlugin _instance;
	/**
	 * Fallback for getActivity when currentActivity was not found or could not be read; it is null
	 * unless a caller assigns it.
	 */
	public Activity _activity;
	private Field _unityPlayerActivityField;
	private Class<?> _unityPlayerClass;
	private Method _unitySendMessageMethod;

	public ChartBoostPlugin()
	{
		try
		{
			// The lookups run in order, so a missing class leaves all three fields null, while a
			// missing method reaches the generic catch with the field already set.
			_unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			_unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
			_unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage", new Class[]
			{ String.class, String.class, String.class });
		}
		catch (ClassNotFoundException classNotFoundException)
		{
			Log.i("Prime31", "could not find UnityPlayer class: " + classNotFoundException.getMessage());
		}
		catch (NoSuchFieldException noSuchFieldException)
		{
			Log.i("Prime31", "could not find currentActivity field: " + noSuchFieldException.getMessage());
		}
		catch (Exception exception)
		{
			Log.i("Prime31", "unkown exception occurred locating UnityPlayer.currentActivity: " + exception.getMessage());
		}
	}

	private void UnitySendMessage(String objectName, String methodName, String message)
	{
		// Without the reflected method the call only becomes a log line.
		if (_unitySendMessageMethod != null)
			try
			{
				// The target is null because UnitySendMessage is static.
				_unitySendMessageMethod.invoke(null, new Object[]
				{ objectName, methodName, message });
				return;
			}
			catch (IllegalArgumentException illegalArgumentException)
			{
				Log.i("Prime31", "could not find UnitySendMessage method: " + illegalArgumentException.getMessage());
				return;
			}
			catch (IllegalAccessException illegalAccessException)
			{
				Log.i("Prime31", "could not find UnitySendMessage method: " + illegalAccessException.getMessage());
				return;
			}
			catch (InvocationTargetException invocationTargetException)
			{
				Log.i("Prime31", "could not find UnitySendMessage method: " + invocationTargetException.getMessage());
				return;
			}
		Log.i("Prime31", "UnitySendMessage: " + objectName + ", " + methodName + ", " + message);
	}

	private Activity getActivity()
	{
		if (_unityPlayerActivityField != null)
		{
			try
			{
				// The static field is read on every call, so the result tracks whichever activity
				// Unity holds now.
				return (Activity) _unityPlayerActivityField.get(_unityPlayerClass);
			}
			catch (Exception exception)
			{
				Log.i("Prime31", "error getting currentActivity: " + exception.getMessage());
			}
		}
		Log.i("Prime31", "returning _activity directly");
		return _activity;
	}

	public static ChartBoostPlugin instance()
	{
		if (_instance == null)
			_instance = new ChartBoostPlugin();
		return _instance;
	}

	private ChartBoost sharedChartBoost()
	{
		// The shared object is looked up again on each use, from the activity at that moment.
		return ChartBoost.getSharedChartBoost(getActivity());
	}

	public void cacheInterstitial(final String location)
	{
		getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				// A null or empty location picks the no-argument overload; for example, "" caches
				// the default interstitial and "level1" caches that named location.
				if ((location != null) && (location.length() > 0))
					sharedChartBoost().cacheInterstitial(location);
				else
					sharedChartBoost().cacheInterstitial();
			}
		});
	}

	public void cacheMoreApps()
	{
		getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				sharedChartBoost().cacheMoreApps();
			}
		});
	}

	/**
	 * Click, close and dismiss share one Unity method per ad type, and the message names the
	 * event, for example "click".
	 */
	public void didClickInterstitial(View view)
	{
		UnitySendMessage("ChartBoostAndroidManager", "didFinishInterstitial", "click");
	}

	public void didClickMoreApps(View view)
	{
		UnitySendMessage("ChartBoostManager", "didFinishMoreApps", "click");
	}

	public void didCloseInterstitial(View view)
	{
		UnitySendMessage("ChartBoostAndroidManager", "didFinishInterstitial", "close");
	}

	public void didCloseMoreApps(View view)
	{
		UnitySendMessage("ChartBoostManager", "didFinishMoreApps", "close");
	}

	public void didDismissInterstitial(View view)
	{
		UnitySendMessage("ChartBoostAndroidManager", "didFinishInterstitial", "dismiss");
	}

	public void didDismissMoreApps(View view)
	{
		UnitySendMessage("ChartBoostManager", "didFinishMoreApps", "dismiss");
	}

	/**
	 * The message is empty, so only the method name tells Unity what failed.
	 */
	public void didFailToLoadInterstitial()
	{
		UnitySendMessage("ChartBoostManager", "didFailToLoadInterstitial", "");
	}

	public void didFailToLoadMoreApps()
	{
		UnitySendMessage("ChartBoostManager", "didFailToLoadMoreApps", "");
	}

	/**
	 * Unlike cache and show, this runs on the caller's thread.
	 */
	public boolean hasCachedInterstitial(String location)
	{
		if ((location != null) && (location.length() > 0))
			return sharedChartBoost().hasCachedInterstitial(location);
		return sharedChartBoost().hasCachedInterstitial();
	}

	public boolean hasCachedMoreApps()
	{
		return sharedChartBoost().hasCachedMoreApps();
	}

	/**
	 * The delegate is set before install, so it is in place when the SDK starts.
	 */
	public void init(final String appId, final String appSignature)
	{
		getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				sharedChartBoost().setAppId(appId);
				sharedChartBoost().setAppSignature(appSignature);
				sharedChartBoost().setDelegate(ChartBoostPlugin._instance);
				sharedChartBoost().install();
			}
		});
	}

	/**
	 * Returning true lets the SDK display and request ads without asking Unity.
	 */
	public boolean shouldDisplayInterstitial(View view)
	{
		return true;
	}

	public boolean shouldDisplayMoreApps(View view)
	{
		return true;
	}

	public boolean shouldRequestInterstitial()
	{
		return true;
	}

	public void showInterstitial(final String location)
	{
		getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				if ((location != null) && (location.length() > 0))
					sharedChartBoost().showInterstitial(location);
				else
					sharedChartBoost().showInterstitial();
			}
		});
	}

	public void showMoreApps()
	{
		getActivity().runOnUiThread(new Runnable()
		{
			public void run()
			{
				sharedChartBoost().showMoreApps();
			}
		});
	}
}
