package com.cydevan.fusion;

import android.content.Intent;

/**
 * Lifecycle calls of the Unity activity, which reach every listener registered with Globals.
 */
public interface IActivityListener {
    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onResume();

    void onPause();
}
