/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt).
 */
package com.torroza.android;

public interface TorrozaInterstitialListener {
    void onInterstitialReceived(TorrozaInterstitial interstitial);

    void onInterstitialFailedToReceive(TorrozaInterstitial interstitial);

    void onInterstitialClicked(TorrozaInterstitial interstitial);

    void onInterstitialCompleted(TorrozaInterstitial interstitial);

    void onInterstitialDismiss(TorrozaInterstitial interstitial);

    void onInterstitialDisplay(TorrozaInterstitial interstitial);
}
