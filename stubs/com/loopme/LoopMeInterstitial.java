/*
 * Stand-in for the LoopMe SDK (an ad service, not rebuilt, no network): one interstitial per app
 * key. load makes an ad ready, show uses it up and reports the show, dismiss reports the hide.
 */
package com.loopme;

import android.app.Activity;

import java.util.HashMap;

public class LoopMeInterstitial {
    private static final HashMap<String, LoopMeInterstitial> instances = new HashMap<String, LoopMeInterstitial>();
    private final String appKey;
    private Listener listener;
    private boolean ready;
    private boolean showing;

    public interface Listener {
        void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLoadFail(LoopMeInterstitial interstitial, int error);

        void onLoopMeInterstitialShow(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialHide(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialClicked(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialLeaveApp(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialExpired(LoopMeInterstitial interstitial);

        void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial interstitial);
    }

    private LoopMeInterstitial(String appKey) {
        this.appKey = appKey;
    }

    public static LoopMeInterstitial getInstance(String appKey, Activity activity) {
        LoopMeInterstitial interstitial = instances.get(appKey);
        if (interstitial == null) {
            interstitial = new LoopMeInterstitial(appKey);
            instances.put(appKey, interstitial);
        }
        return interstitial;
    }

    /** Nothing is fetched here, so there is nothing to cache over any network. */
    public void useMobileNetworkForCaching(boolean use) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        instances.remove(appKey);
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Makes the ad ready and reports success before returning, with no request, whereas the LoopMe
     * SDK loads over the network and reports later.
     */
    public void load() {
        ready = true;
        if (listener != null) {
            listener.onLoopMeInterstitialLoadSuccess(this);
        }
    }

    public void show() {
        if (!ready || showing) {
            return;
        }
        ready = false;
        showing = true;
        if (listener != null) {
            listener.onLoopMeInterstitialShow(this);
        }
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (listener != null) {
            listener.onLoopMeInterstitialHide(this);
        }
    }
}
