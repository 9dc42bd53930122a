/*
 * Creates a full-size Unity player view inside a layout, publishes both to Globals, then hands
 * each forwarded lifecycle call to the listener list as it stands at the moment of that call. A
 * listener registered while calls are being handed out therefore hears from the next event on.
 */
package com.cydevan.rcs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.cydevan.fusion.Globals;
import com.cydevan.fusion.IActivityListener;
import com.unity3d.player.UnityPlayer;

/**
 * Hosts the Unity player. Its root view group, a RelativeLayout holding the player's view, and the
 * activity itself go to Globals; pause, resume, new intent, activity result and destroy go to
 * every listener registered there.
 */
public class CydevanUnityActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the player is constructed, so code that reads UnityPlayer.currentActivity
        // sees this activity.
        UnityPlayer.currentActivity = this;
        RelativeLayout root = new RelativeLayout(this);
        root.addView(new UnityPlayer(this), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // Called after setContentView, so the root that Globals returns is already attached to the
        // window.
        Globals.setActivity(this, root);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs after super.onNewIntent, so listeners see the activity in its updated state.
        for (IActivityListener listener : Globals.getActivityListeners()) {
            listener.onNewIntent(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (IActivityListener listener : Globals.getActivityListeners()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (IActivityListener listener : Globals.getActivityListeners()) {
            listener.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (IActivityListener listener : Globals.getActivityListeners()) {
            listener.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike the other callbacks, listeners run before super.onDestroy, while the activity has
        // not yet finished its own teardown.
        for (IActivityListener listener : Globals.getActivityListeners()) {
            listener.onDestroy();
        }
        super.onDestroy();
    }
}
