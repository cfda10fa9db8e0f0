// Stand-in for the game engine's Android player, which can't be had here: just the two members that
// ChartBoostPlugin finds by reflection. UnitySendMessage logs what the game would receive under "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer
{
	public static Activity currentActivity;

	public static void UnitySendMessage(String objectName, String methodName, String message)
	{
		Log.i("Unity", objectName + "." + methodName + ": " + message);
	}
}
