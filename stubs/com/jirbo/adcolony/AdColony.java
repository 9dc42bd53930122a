/*
 * Stand-in for the AdColony SDK (an ad service, not rebuilt, no network): after configure each
 * zone has an ad, which the availability listeners hear of on the main thread; a video plays from
 * show until it ends on the main thread or cancelVideo stops it. configure logs its app id and
 * options under the tag "AdColony".
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony {
    static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<String> activeZones = new HashSet<String>();
    private static final List<AdColonyAdAvailabilityListener> listeners = new ArrayList<AdColonyAdAvailabilityListener>();
    static AdColonyVideoAd playing;

    public static void configure(Activity activity, String options, String appId, String... zoneIds) {
        Log.i("AdColony", "configure " + appId + " " + options);
        for (final String zone : zoneIds) {
            handler.post(new Runnable() {
                public void run() {
                    activeZones.add(zone);
                    for (AdColonyAdAvailabilityListener listener : new ArrayList<AdColonyAdAvailabilityListener>(listeners)) {
                        listener.onAdColonyAdAvailabilityChange(true, zone);
                    }
                }
            });
        }
    }

    public static String statusForZone(String zoneId) {
        return activeZones.contains(zoneId) ? "active" : "off";
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        listeners.add(listener);
    }

    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        listeners.remove(listener);
    }

    public static void cancelVideo() {
        if (playing != null) {
            playing.finish();
        }
    }

    /** Nothing plays in the background here, so pause and resume have nothing to stop. */
    public static void resume(Activity activity) {
    }

    public static void pause() {
    }
}
