/*
 * Adapts AdColony video ads to the AdsSdkBase calls. load configures AdColony once per process
 * with every zone in the config and keeps the first zone for this instance. Readiness then reaches
 * m_listener from load, from poke, and from availability changes for that zone. show plays the
 * video only when it is ready, and the AdColony ad callbacks track visibility and report shown and
 * hidden. onResume and onPause forward to AdColony.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class AdColonySdk extends AdsSdkBase implements AdColonyAdListener, AdColonyAdAvailabilityListener {
    private static final String TAG = "AdColonySdk";
    /**
     * Static, so configure runs only for the first successful load; later instances just query
     * their zone's status.
     */
    private static boolean m_isConfigured = false;
    private boolean m_adVisible;
    private String m_zoneId;

    AdColonySdk() {
    }

    public static AdsSdkBase createSdk(boolean banner) {
        return new AdColonySdk();
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void load(HashMap<String, String> config) {
        String pubId = config.get("appId");
        String zoneIds = config.get("zoneId");
        String store = config.get("store");
        // Splits on commas and whitespace, e.g. "z1, z2 z3" gives three zones; a null zoneId gives
        // none and fails the check below.
        String[] zones = zoneIds != null ? zoneIds.split("[\\s,]+") : new String[0];
        if (pubId != null && zones.length != 0) {
            this.m_zoneId = zones[0];
            if (!m_isConfigured) {
                String options = "version:1.0,store:";
                // "amazon" yields "version:1.0,store:amazon"; any other store, null included,
                // yields store:google.
                if (store == null || !store.equals("amazon")) {
                    options = options + "google";
                } else {
                    options = options + store;
                }
                m_isConfigured = true;
                AdColony.configure(Globals.getActivity(), options, pubId, zones);
            } else if (AdColony.statusForZone(this.m_zoneId).equals("active") && this.m_listener != null) {
                this.m_listener.onAdReady(true);
            }
            AdColony.addAdAvailabilityListener(this);
            return;
        }
        Log.e(TAG, "Invalid configuration");
        if (this.m_listener != null) {
            this.m_listener.onAdReady(false);
        }
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void poke() {
        boolean ready = AdColony.statusForZone(this.m_zoneId).equals("active");
        if (this.m_listener != null) {
            this.m_listener.onAdReady(ready);
        }
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void show() {
        AdColonyVideoAd ad = new AdColonyVideoAd(this.m_zoneId).withListener(this);
        // When the ad is not ready, nothing is shown and no listener call is made.
        if (ad.isReady()) {
            ad.show();
        }
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void hide() {
        AdColony.cancelVideo();
    }

    @Override // com.cydevan.rcs.ads.AdsSdkBase
    void destroy() {
        AdColony.removeAdAvailabilityListener(this);
    }

    @Override
    public void onResume() {
        AdColony.resume(Globals.getActivity());
        // If the attempt-finished callback has not cleared m_adVisible by resume, the ad is
        // reported hidden as not shown.
        if (this.m_adVisible && this.m_listener != null) {
            this.m_listener.onAdHidden(false);
        }
        this.m_adVisible = false;
    }

    @Override
    public void onPause() {
        AdColony.pause();
    }

    @Override // com.jirbo.adcolony.AdColonyAdAvailabilityListener
    public void onAdColonyAdAvailabilityChange(boolean available, String zoneId) {
        // Availability changes for other zones are ignored.
        if (this.m_listener != null && this.m_zoneId.equals(zoneId)) {
            this.m_listener.onAdReady(available);
        }
    }

    @Override // com.jirbo.adcolony.AdColonyAdListener
    public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
        this.m_adVisible = true;
        if (this.m_listener != null) {
            this.m_listener.onAdShown();
        }
    }

    @Override // com.jirbo.adcolony.AdColonyAdListener
    public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
        this.m_adVisible = false;
        if (this.m_listener != null) {
            this.m_listener.onAdHidden(adColonyAd.shown());
        }
    }
}
