/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): a signed-in user's session.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {
    public final String userName;

    public TwitterSession(String userName) {
        this.userName = userName;
    }
}
