/*
 * Runs ChartBoostPlugin through one session under Robolectric and prints the interstitial cache
 * state before and after showing, so the flow is read from the console rather than asserted.
 */
package com.ixsafen;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the engine's part, as its Android player would: run with mvn test -Dtest=ChartBoostPluginExample.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartBoostPluginExample
{
	@Test
	public void run()
	{
		// Sends android.util.Log output to the console, including each message the stub player
		// would pass to the game.
		ShadowLog.stream = System.out;
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
		ChartBoostPlugin plugin = ChartBoostPlugin.instance();
		plugin.init("example-app-id", "example-app-signature");
		plugin.cacheInterstitial("main-menu");
		System.out.println("hasCachedInterstitial(main-menu) = " + plugin.hasCachedInterstitial("main-menu"));
		plugin.showInterstitial("main-menu");
		System.out.println("after showInterstitial: hasCachedInterstitial(main-menu) = " + plugin.hasCachedInterstitial("main-menu"));
		plugin.showMoreApps();
	}
}
