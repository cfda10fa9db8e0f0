/*
 * Checks ChartBoostPlugin against the stub SDK and stub engine player: every test gets a fresh
 * Robolectric activity and an initialised plugin, then drives caching, showing or callbacks and
 * reads what the game would have been sent from the log under the Unity tag.
 */
package com.ixsafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChartBoostPluginTest
{
	private ChartBoostPlugin plugin;

	@Before
	public void start()
	{
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = ChartBoostPlugin.instance();
		// The stub SDK caches nothing until install() has seen both an app id and a signature, so
		// the caching tests need init to have set both first.
		plugin.init("app-id", "app-signature");
	}

	/**
	 * Returns the newest message logged under Unity, which is the last one UnitySendMessage was
	 * asked to deliver, or null if none was; each assertion reads it right after the call that
	 * should produce it.
	 */
	private static String received()
	{
		List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Unity");
		return items.isEmpty() ? null : items.get(items.size() - 1).msg;
	}

	@Test
	public void interstitialAtNamedLocation()
	{
		plugin.cacheInterstitial("level-end");
		assertTrue(plugin.hasCachedInterstitial("level-end"));
		// Nothing was cached at the default location, so null gives false here.
		assertFalse(plugin.hasCachedInterstitial(null));
		plugin.showInterstitial("level-end");
		assertFalse(plugin.hasCachedInterstitial("level-end"));
	}

	@Test
	public void nullOrEmptyLocationUsesDefault()
	{
		// The test expects an empty and a null location to name the same default slot.
		plugin.cacheInterstitial("");
		assertTrue(plugin.hasCachedInterstitial(null));
		plugin.showInterstitial(null);
		assertFalse(plugin.hasCachedInterstitial(""));
	}

	@Test
	public void moreApps()
	{
		plugin.cacheMoreApps();
		assertTrue(plugin.hasCachedMoreApps());
		plugin.showMoreApps();
		assertFalse(plugin.hasCachedMoreApps());
	}

	@Test
	public void showWithNothingCachedFailsToLoad()
	{
		plugin.showInterstitial("never-cached");
		assertEquals("ChartBoostManager.didFailToLoadInterstitial: ", received());
		plugin.showMoreApps();
		assertEquals("ChartBoostManager.didFailToLoadMoreApps: ", received());
	}

	@Test
	public void callbacksReachTheGame()
	{
		plugin.didClickInterstitial(null);
		assertEquals("ChartBoostAndroidManager.didFinishInterstitial: click", received());
		plugin.didCloseInterstitial(null);
		assertEquals("ChartBoostAndroidManager.didFinishInterstitial: close", received());
		plugin.didDismissInterstitial(null);
		assertEquals("ChartBoostAndroidManager.didFinishInterstitial: dismiss", received());
		plugin.didClickMoreApps(null);
		assertEquals("ChartBoostManager.didFinishMoreApps: click", received());
		plugin.didCloseMoreApps(null);
		assertEquals("ChartBoostManager.didFinishMoreApps: close", received());
		plugin.didDismissMoreApps(null);
		assertEquals("ChartBoostManager.didFinishMoreApps: dismiss", received());
	}
}
