/*
 * Starts PopcornActivity under Robolectric and checks what it passes on: lifecycle and
 * activity-result calls logged by GameCombSDK under its own tag, and Unity effects logged under
 * tag "Unity".
 */
package com.callaria.popcorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bw.gamecomb.GCSDKLiteSplashActivity;
import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PopcornActivityTest {

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startReachesTheSdkAndAsksForTheSplash() {
        ActivityController<PopcornActivity> controller = Robolectric.buildActivity(PopcornActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // containsAll rather than equals, so other entries may be logged besides these three.
        assertTrue(logs("GameCombSDK").containsAll(Arrays.asList("onCreate", "onStart", "onResume")));
        // The first activity Popcorn starts is the splash.
        Intent splash = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(GCSDKLiteSplashActivity.class.getName(), splash.getComponent().getClassName());
        // Popcorn puts itself into Globals as the current activity.
        assertEquals(controller.get(), Globals.getActivity());
    }

    @Test
    public void activityResultsAreHandledThenReachListenersAndTheSdk() {
        PopcornActivity activity = Robolectric.buildActivity(PopcornActivity.class).setup().get();
        final List<Integer> heard = new ArrayList<Integer>();
        Globals.registerActivityListener(new IActivityListener() {
            public void onNewIntent(Intent intent) {}
            public void onActivityResult(int requestCode, int resultCode, Intent data) { heard.add(requestCode); }
            public void onDestroy() {}
            public void onResume() {}
            public void onPause() {}
        });
        // Clearing here leaves only the logs of the three results below, so the GameCombSDK list
        // can be compared exactly.
        ShadowLog.clear();

        // RESULT_CANCELED is 0 and RESULT_OK is -1, which is why the expected logs read 0 and -1.
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(549937, Activity.RESULT_OK, null);
        activity.onActivityResult(7, Activity.RESULT_OK, null);

        // getIdentifier returns 0 for a missing resource, so the next assert makes sure the cancel
        // log check compares against a real id.
        int erCancel = activity.getResources().getIdentifier("erCancel", "string", activity.getPackageName());
        assertNotEquals(0, erCancel);
        List<String> unity = logs("Unity");
        assertTrue(unity.contains("onActivityResult cancelID " + erCancel));
        assertTrue(unity.contains("UnitySendMessage AppControllers.OnZapparClosed()"));
        assertTrue(unity.contains("onActivityResult onActivityResult 7 : -1"));
        // Each request code reaches the listener in the order delivered, including the codes the
        // activity handles itself.
        assertEquals(Arrays.asList(9001, 549937, 7), heard);
        assertEquals(Arrays.asList("onActivityResult 9001 0", "onActivityResult 549937 -1", "onActivityResult 7 -1"),
                logs("GameCombSDK"));
    }
}
