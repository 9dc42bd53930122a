/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt, no network): getNewAd makes an ad
 * ready, or fails while the SDK is paused; display reports the display at once and the dismiss
 * from the main thread, a moment later.
 */
package com.torroza.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TorrozaInterstitial {
    private static final long SHOW_MILLIS = 1000;
    private final String zoneId;
    private TorrozaInterstitialListener listener;
    private boolean ready;

    public TorrozaInterstitial(String zoneId, Activity activity, TorrozaInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void getNewAd(Activity activity, TorrozaInterstitialListener listener) {
        this.listener = listener;
        ready = !TorrozaAdManager.s_paused;
        if (ready) {
            listener.onInterstitialReceived(this);
        } else {
            listener.onInterstitialFailedToReceive(this);
        }
    }

    public void display() {
        if (!ready || listener == null) {
            return;
        }
        ready = false;
        listener.onInterstitialDisplay(this);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismiss(TorrozaInterstitial.this);
                }
            }
        }, SHOW_MILLIS);
    }

    public void setListener(TorrozaInterstitialListener listener) {
        this.listener = listener;
    }
}
