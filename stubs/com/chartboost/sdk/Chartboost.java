/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt, no network): once started, caching
 * a location gives it an ad; showing a cached ad reports its display at once and its close and
 * dismiss from the main thread, a moment later.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final long SHOW_MILLIS = 1000;
    private static final Set<String> cached = new HashSet<String>();
    private static String appId;
    private static CBLogging.Level loggingLevel;
    private static ChartboostDelegate delegate = new ChartboostDelegate() {
    };

    /**
     * The signature is ignored and no session is started; the real Chartboost SDK uses the app ID
     * and signature to start a session.
     */
    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
    }

    public static void setLoggingLevel(CBLogging.Level level) {
        loggingLevel = level;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    /**
     * Caching succeeds at once and synchronously here, while the real SDK fetches the ad over the
     * network and reports it later.
     */
    public static void cacheInterstitial(String location) {
        if (appId == null) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
        } else if (delegate.shouldRequestInterstitial(location)) {
            cached.add(location);
            delegate.didCacheInterstitial(location);
        }
    }

    public static void showInterstitial(final String location) {
        if (!cached.contains(location)) {
            delegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.NO_AD_FOUND);
            return;
        }
        if (!delegate.shouldDisplayInterstitial(location)) {
            return;
        }
        cached.remove(location);
        delegate.didDisplayInterstitial(location);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                delegate.didCloseInterstitial(location);
                delegate.didDismissInterstitial(location);
            }
        }, SHOW_MILLIS);
    }
}
