/*
 * Checks the splash activity on Robolectric's main looper, which runs posted tasks only when the
 * test idles it. Each test first builds the Unity activity, which puts itself into Globals.
 */
package com.bw.gamecomb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydevan.rcs.CydevanUnityActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GCSDKLiteSplashActivityTest {

    /**
     * The logo is taken to be the first child of the content frame.
     */
    private static ImageView logoView(GCSDKLiteSplashActivity splash) {
        ViewGroup content = splash.findViewById(android.R.id.content);
        return (ImageView) content.getChildAt(0);
    }

    @Test
    public void showsEachLogoForItsSecondsThenCloses() {
        Robolectric.buildActivity(CydevanUnityActivity.class).setup();
        GCSDKLiteSplashActivity splash = Robolectric.buildActivity(GCSDKLiteSplashActivity.class).setup().get();
        // Runs the tasks posted during setup, which is when the first logo gets its drawable.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(logoView(splash).getDrawable());

        // The logos together take 3000 ms: after 2900 ms the activity is still running, and the
        // next 100 ms reach the end and finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRestartedSplashStartsAgainFromTheFirstLogo() {
        Robolectric.buildActivity(CydevanUnityActivity.class).setup();
        ActivityController<GCSDKLiteSplashActivity> controller =
                Robolectric.buildActivity(GCSDKLiteSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView logo = logoView(controller.get());
        // Clearing the drawable means a non-null drawable after the restart can only come from the
        // activity setting a logo again.
        logo.setImageDrawable(null);

        // Follows the same pause, stop, restart, start, resume path that Android runs when the
        // user returns to the activity.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(logo.getDrawable());
    }
}
