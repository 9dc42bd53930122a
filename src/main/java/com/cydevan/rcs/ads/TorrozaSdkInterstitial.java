/*
 * Wraps one full-screen interstitial for a single zone. load() configures the SDK and requests an
 * ad immediately, and the received or failed callback reports readiness to m_listener. show() asks
 * the SDK to display it. m_adVisible tracks the time between the display callback and the
 * completed or dismissed callback. If the activity resumes while that flag is still set,
 * onResume() reports the ad as hidden.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.torroza.android.TorrozaAdManager;
import com.torroza.android.TorrozaInterstitial;
import com.torroza.android.TorrozaInterstitialListener;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class TorrozaSdkInterstitial extends AdsSdkBase implements TorrozaInterstitialListener {
    private static final String TAG = "TorrozaSdkInterstitial";

    private String m_zoneId = null;
    private TorrozaInterstitial m_interstitial = null;
    /**
     * Set by onInterstitialDisplay and cleared by the completed and dismissed callbacks and by
     * onResume().
     */
    private boolean m_adVisible = false;

    @Override
    void load(final HashMap<String,String> params) {
        String appId = params.get("appId");
        m_zoneId = params.get("zoneId");

        if (appId == null || m_zoneId == null) {
            Log.e(TAG, "Invalid configuration");
            // Returns without reporting to m_listener and without creating an interstitial, which
            // leaves show() and destroy() with nothing to act on.
            return;
        }

        String coppaEnabled = params.get("coppaEnabled");
        TorrozaSdk.configureTorroza(appId, coppaEnabled != null && coppaEnabled.equals("true"));

        m_interstitial = new TorrozaInterstitial(m_zoneId, Globals.getActivity(), this);
        // The request starts as part of loading, so readiness arrives later through
        // onInterstitialReceived or onInterstitialFailedToReceive.
        m_interstitial.getNewAd(Globals.getActivity(), this);
    }

    @Override
    void poke() {
        // Always reports not ready; readiness for this format comes only from the SDK callbacks.
        if (m_listener != null) m_listener.onAdReady(false);
    }

    @Override
    void show() {
        if (m_interstitial != null)
            m_interstitial.display();
    }

    @Override
    void hide() {}

    @Override
    void destroy() {
        if (m_interstitial != null) {
            m_interstitial.setListener(null);
            m_interstitial = null;
        }
    }

    @Override
    public void onPause() {
        TorrozaAdManager.pauseTorrozaSDK();
    }

    @Override
    public void onResume() {
        // A still-set flag means the activity came back without a completed or dismissed callback,
        // so the hide is reported with false instead of true.
        if (m_adVisible && m_listener != null) {
            m_listener.onAdHidden(false);
        }
        // Cleared here so the same display is not reported as hidden again by a later callback or
        // resume.
        m_adVisible = false;
        TorrozaAdManager.resumeTorrozaSDK();
    }

    @Override
    public void onInterstitialReceived(TorrozaInterstitial interstitial) {
        if (m_listener != null) m_listener.onAdReady(true);
    }

    @Override
    public void onInterstitialFailedToReceive(TorrozaInterstitial interstitial) {
        if (m_listener != null) m_listener.onAdReady(false);
    }

    @Override
    public void onInterstitialClicked(TorrozaInterstitial interstitial) {
        if (m_listener != null) m_listener.onClick();
    }

    @Override
    public void onInterstitialCompleted(TorrozaInterstitial interstitial) {
        m_adVisible = false;
        if (m_listener != null) m_listener.onAdHidden(true);
    }

    @Override
    public void onInterstitialDismiss(TorrozaInterstitial interstitial) {
        m_adVisible = false;
        if (m_listener != null) m_listener.onAdHidden(true);
    }

    @Override
    public void onInterstitialDisplay(TorrozaInterstitial interstitial) {
        m_adVisible = true;
        if (m_listener != null) m_listener.onAdShown();
    }
}
