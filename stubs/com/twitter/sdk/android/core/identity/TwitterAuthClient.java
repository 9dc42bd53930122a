/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): authorize starts the sign-in screen for a result;
 * onActivityResult turns RESULT_OK into the active user session and success, anything else into
 * a failure.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public static final int REQUEST_CODE = 140;
    private Callback<TwitterSession> pending;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pending = callback;
        activity.startActivityForResult(new Intent(activity, OAuthActivity.class), REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback<TwitterSession> callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            TwitterSession session = new TwitterSession(data.getStringExtra(OAuthActivity.EXTRA_USER_NAME));
            TwitterCore.getInstance().getSessionManager().setActiveSession(session);
            callback.success(new Result<TwitterSession>(session));
        } else {
            callback.failure(new TwitterException("Authorization failed, result code " + resultCode));
        }
    }
}
