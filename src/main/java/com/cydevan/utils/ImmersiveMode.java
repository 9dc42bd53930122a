/*
 * Keeps a Unity activity in full-screen immersive sticky mode on API 19 (KitKat) and later, and
 * does nothing on older versions. Enable hides the system bars once and installs a listener that
 * hides them again whenever they reappear. It also registers application lifecycle callbacks that
 * reapply the flags each time that same activity resumes. Set holds the single flag combination,
 * and SetFromCache reapplies it after a delay.
 */
package com.cydevan.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.unity3d.player.UnityPlayer;

public class ImmersiveMode {
    static Application unityApp;
    /**
     * Captured by Enable and compared by identity in the resume callback.
     */
    Activity unityActivity = null;

    static ImmersiveMode _INSTANCE = null;

    public static ImmersiveMode instance()
    {
        // Creates an object only when none exists yet; the constructor stores it, so later calls
        // return that same object.
        return _INSTANCE == null ? new ImmersiveMode() : _INSTANCE;
    }

    public ImmersiveMode() {
        _INSTANCE = this;
    }

    public void Enable(Context currentContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The context must be an Activity, or the cast throws ClassCastException.
            unityActivity = (Activity) currentContext;
            Set(unityActivity.getWindow().getDecorView());
            SetUIChangeListener(unityActivity.getWindow().getDecorView());

            unityApp = UnityPlayer.currentActivity.getApplication();
            unityApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityResumed(Activity activity) {
                    // The identity check leaves the system UI of other activities in the app
                    // alone.
                    if (activity == unityActivity) {
                        Set(activity.getWindow().getDecorView());
                    }
                }
                @Override public void onActivityDestroyed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivityCreated(Activity activity, Bundle bundle) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

            });
        }
    }

    public static void Set(final View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // immersive sticky, full-screen layout, hidden status and navigation bars
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            decorView.setSystemUiVisibility(flags);
        }
    }

    /// Re-applies immersive mode after a short delay
    public static void SetFromCache(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The Handler binds to the calling thread's Looper, so the caller must be on a thread
            // that has one, such as the UI thread; the flags are applied 700 ms later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Set(activity.getWindow().getDecorView());
                }
            }, 700);
        }
    }

    void SetUIChangeListener(final View unityView) {
        unityView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A cleared FULLSCREEN bit means the status bar came back, for example after a
                // swipe, so the flags are set again; a callback with the bit still set is ignored,
                // so reapplying does not loop.
                final boolean elementsVisible = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
                if (elementsVisible) {
                    Set(unityView);
                }
            }
        });
    }
}
