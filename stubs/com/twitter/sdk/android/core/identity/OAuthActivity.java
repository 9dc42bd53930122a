/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): the sign-in screen that TwitterAuthClient.authorize
 * starts for a result. It returns the user name as EXTRA_USER_NAME with RESULT_OK.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;

public class OAuthActivity extends Activity {
    public static final String EXTRA_USER_NAME = "user_name";
}
