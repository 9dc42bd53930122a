/*
 * Robolectric tests for ImmersiveMode that compare a view's system UI visibility to the full set
 * of six immersive flags. They check that Enable applies the flags to the game activity's decor
 * view, applies them again when the bars come back or the game resumes, and leaves other
 * activities alone. Set applies the flags to any view at once, and SetFromCache applies them only
 * after a 700 ms delay on the main looper.
 */
package com.cydevan.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static android.view.View.*;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cydevan.rcs.CydevanUnityActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ImmersiveModeTest {
    /**
     * The exact value expected, so any extra or missing flag fails the equality check.
     */
    static final int FLAGS = SYSTEM_UI_FLAG_IMMERSIVE_STICKY | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE;

    static View decor(ActivityController<? extends Activity> c) {
        return c.get().getWindow().getDecorView();
    }

    @Test
    public void enableSetsFlagsAndReappliesOnResumeAndWhenBarsReturn() {
        ActivityController<CydevanUnityActivity> game = Robolectric.buildActivity(CydevanUnityActivity.class).setup();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        ImmersiveMode.instance().Enable(game.get());
        assertEquals(FLAGS, decor(game).getSystemUiVisibility());

        // Clearing the flags and dispatching the change as if the bars had returned must bring all
        // the flags back at once.
        decor(game).setSystemUiVisibility(0);
        decor(game).dispatchSystemUiVisibilityChanged(0);
        assertEquals(FLAGS, decor(game).getSystemUiVisibility());

        decor(game).setSystemUiVisibility(0);
        game.pause().resume();
        // Another activity going through pause and resume must stay at 0, so the reapplying is
        // tied to the game activity only.
        other.pause().resume();
        assertEquals(FLAGS, decor(game).getSystemUiVisibility());
        assertEquals(0, decor(other).getSystemUiVisibility());
    }

    @Test
    public void setOnAViewAndSetFromCacheAfter700ms() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View plain = new View(a);
        ImmersiveMode.Set(plain);
        assertEquals(FLAGS, plain.getSystemUiVisibility());
        View v = a.getWindow().getDecorView();
        ImmersiveMode.SetFromCache(a);
        // At 699 ms the decor view is still 0; one more millisecond, at 700 ms, brings the flags.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertEquals(0, v.getSystemUiVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(FLAGS, v.getSystemUiVisibility());
    }
}
