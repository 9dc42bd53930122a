/*
 * Stand-in for the AdColony SDK (an ad service, not rebuilt): a video ad for one zone. show
 * reports its start at once and its end from the main thread, a moment later.
 */
package com.jirbo.adcolony;

public class AdColonyVideoAd extends AdColonyAd {
    private static final long VIDEO_MILLIS = 1000;
    private final String zoneId;
    private AdColonyAdListener listener;
    private final Runnable end = new Runnable() {
        public void run() {
            finish();
        }
    };

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return AdColony.statusForZone(zoneId).equals("active") && AdColony.playing == null;
    }

    public void show() {
        shown = true;
        AdColony.playing = this;
        if (listener != null) {
            listener.onAdColonyAdStarted(this);
        }
        AdColony.handler.postDelayed(end, VIDEO_MILLIS);
    }

    void finish() {
        AdColony.handler.removeCallbacks(end);
        AdColony.playing = null;
        if (listener != null) {
            listener.onAdColonyAdAttemptFinished(this);
        }
    }
}
