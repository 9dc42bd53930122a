package com.callaria.popcorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.bw.gamecomb.GCSDKLiteSplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopcornActivityTest {

    static List<String> sdkCalls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameCombSDK")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void startReachesTheSdkAndAsksForTheSplash() {
        ActivityController<PopcornActivity> controller = Robolectric.buildActivity(PopcornActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sdkCalls().containsAll(java.util.Arrays.asList("onCreate", "onStart", "onResume")));
        Intent splash = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GCSDKLiteSplashActivity.class.getName(), splash.getComponent().getClassName());
    }
}
