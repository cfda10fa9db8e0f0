// Stand-in for the ad SDK, which no registry serves: it loads and shows no ad, and keeps only the
// bookkeeping of what is installed and cached where, for the members that ChartBoostPlugin calls.
package com.chartboost.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class ChartBoost
{
	private static final String DEFAULT_LOCATION = "Default";
	private static ChartBoost _shared;
	private String _appId;
	private String _appSignature;
	private ChartBoostDelegate _delegate;
	private boolean _installed;
	private final Set<String> _interstitials = new HashSet<String>();
	private boolean _moreApps;

	public static ChartBoost getSharedChartBoost(Context context)
	{
		if (_shared == null)
			_shared = new ChartBoost();
		return _shared;
	}

	public void setAppId(String appId)
	{
		_appId = appId;
	}

	public void setAppSignature(String appSignature)
	{
		_appSignature = appSignature;
	}

	public void setDelegate(ChartBoostDelegate delegate)
	{
		_delegate = delegate;
	}

	public void install()
	{
		_installed = (_appId != null) && (_appSignature != null);
	}

	public void cacheInterstitial()
	{
		cacheInterstitial(DEFAULT_LOCATION);
	}

	public void cacheInterstitial(String location)
	{
		if (_installed && ((_delegate == null) || _delegate.shouldRequestInterstitial()))
			_interstitials.add(location);
	}

	public boolean hasCachedInterstitial()
	{
		return hasCachedInterstitial(DEFAULT_LOCATION);
	}

	public boolean hasCachedInterstitial(String location)
	{
		return _interstitials.contains(location);
	}

	public void showInterstitial()
	{
		showInterstitial(DEFAULT_LOCATION);
	}

	public void showInterstitial(String location)
	{
		if (!_interstitials.contains(location))
		{
			if (_delegate != null)
				_delegate.didFailToLoadInterstitial();
		}
		else if ((_delegate == null) || _delegate.shouldDisplayInterstitial(null))
			_interstitials.remove(location);
	}

	public void cacheMoreApps()
	{
		if (_installed)
			_moreApps = true;
	}

	public boolean hasCachedMoreApps()
	{
		return _moreApps;
	}

	public void showMoreApps()
	{
		if (!_moreApps)
		{
			if (_delegate != null)
				_delegate.didFailToLoadMoreApps();
		}
		else if ((_delegate == null) || _delegate.shouldDisplayMoreApps(null))
			_moreApps = false;
	}
}
