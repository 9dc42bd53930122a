/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt, no network): its settings, and
 * whether it is paused. A paused SDK requests no ads.
 */
package com.torroza.android;

public class TorrozaAdManager {
    private static String s_dcn;
    private static boolean s_coppaEnabled;
    private static String s_mediationURL;
    private static boolean s_hasKids;
    static boolean s_paused;

    public static void setDCN(String dcn) {
        s_dcn = dcn;
    }

    public static void setIsCoppaEnabled(boolean coppaEnabled) {
        s_coppaEnabled = coppaEnabled;
    }

    public static void setMediationURL(String mediationURL) {
        s_mediationURL = mediationURL;
    }

    public static void setHasKids(boolean hasKids) {
        s_hasKids = hasKids;
    }

    public static boolean getIsMediation() {
        return s_mediationURL != null;
    }

    public static void pauseTorrozaSDK() {
        s_paused = true;
    }

    public static void resumeTorrozaSDK() {
        s_paused = false;
    }
}
