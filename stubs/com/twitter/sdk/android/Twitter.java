/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): the Twitter kit.
 */
package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit {
    public final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    /**
     * Unlike Twitter Kit, which throws unless Fabric.with ran first, this stub never checks that.
     */
    public static SessionManager<TwitterSession> getSessionManager() {
        return TwitterCore.getInstance().getSessionManager();
    }

    public static void logOut() {
        getSessionManager().clearActiveSession();
    }
}
