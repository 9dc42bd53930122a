package com.cydevan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bw.gamecomb.GCSDKLiteUnityProxy;
import com.callaria.popcorn.PopcornActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its hosts would: Android launches PopcornActivity, then Unity makes its first
 * calls. Prints what the app logged and what reached Unity. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(PopcornActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        GCSDKLiteUnityProxy proxy = GCSDKLiteUnityProxy.getInstance();
        proxy.registerGameObject("GCSDKLite");
        proxy.initialize("demo-game", 0, "OnInitialized");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
