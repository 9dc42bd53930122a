/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt).
 */
package com.torroza.android;

public interface TorrozaAdViewListener {
    void onReceiveAd(TorrozaAdView adView);

    void onFailedToReceiveAd(TorrozaAdView adView);

    void onPresentScreen(TorrozaAdView adView);

    void onDismissScreen(TorrozaAdView adView);

    void onResize(TorrozaAdView adView, int width, int height);

    void onResizeClosed(TorrozaAdView adView);
}
