/*
 * Stand-in for Twitter Kit (a sign-in service, not rebuilt): the user and guest sessions.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>();
    private final SessionManager<AppSession> appSessionManager = new SessionManager<AppSession>();

    public static TwitterCore getInstance() {
        return instance;
    }

    /**
     * Succeeds at once with no request, whereas Twitter Kit first fetches a guest token from the
     * network.
     */
    public void logInGuest(Callback<AppSession> callback) {
        AppSession session = new AppSession();
        appSessionManager.setActiveSession(session);
        callback.success(new Result<AppSession>(session));
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public SessionManager<AppSession> getAppSessionManager() {
        return appSessionManager;
    }
}
