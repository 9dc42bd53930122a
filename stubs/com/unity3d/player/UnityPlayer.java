/*
 * Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer). The engine is not
 * rebuilt: the player's view is an empty FrameLayout, and UnitySendMessage logs each message under
 * the tag "Unity" so that a run or a test can read it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
