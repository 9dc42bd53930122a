/*
 * Chooses a banner or interstitial adapter by the banner flag and sets up the ad manager once per
 * process: DCN, COPPA flag, mediation address, and a kids flag of false. The static flag makes
 * later configure calls no-ops, whatever values they pass.
 */
package com.cydevan.rcs.ads;

import com.torroza.android.TorrozaAdManager;

class TorrozaSdk {
    private static boolean torrozaConfigured = false;

    TorrozaSdk() {
    }

    public static AdsSdkBase createSdk(boolean banner) {
        return banner ? new TorrozaSdkBanner() : new TorrozaSdkInterstitial();
    }

    static void configureTorroza(String dcn, boolean coppaEnabled) {
        if (!torrozaConfigured) {
            TorrozaAdManager.setDCN(dcn);
            TorrozaAdManager.setIsCoppaEnabled(coppaEnabled);
            TorrozaAdManager.setMediationURL("http://ads.torroza.com");
            TorrozaAdManager.setHasKids(false);
            torrozaConfigured = true;
        }
    }
}
