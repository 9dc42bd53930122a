package com.bw.gamecomb;

import android.app.Activity;
import android.content.Intent;

/**
 * Lifecycle calls that the launcher activity forwards to the channel SDK.
 */
public interface IGCSDKLiteLifecycle {
	void onCreate(Activity context);

	void onStart(Activity context);

	void onRestart(Activity context);

	void onResume(Activity context);

	void onPause(Activity context);

	void onStop(Activity context);

	void onDestory(Activity context);

	void onNewIntent(Activity context, Intent intent);

	void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);
}
