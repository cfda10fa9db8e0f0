// Stand-in for the ad SDK's delegate type: just the methods that the ChartBoost stand-in calls.
package com.chartboost.sdk;

import android.view.View;

public abstract class ChartBoostDelegate
{
	public abstract boolean shouldRequestInterstitial();

	public abstract boolean shouldDisplayInterstitial(View view);

	public abstract boolean shouldDisplayMoreApps(View view);

	public abstract void didFailToLoadInterstitial();

	public abstract void didFailToLoadMoreApps();
}
