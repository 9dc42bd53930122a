/*
 * Lists the fully qualified class names of activities belonging to the ad libraries this package
 * works with, one entry per activity, as a single public constant.
 */
package com.cydevan.rcs.ads;

class AdsSdkActivities {
    public static final String[] ADS_SDK_ACTIVITIES = {"com.jirbo.adcolony.AdColonyOverlay", "com.jirbo.adcolony.AdColonyFullscreen", "com.jirbo.adcolony.AdColonyBrowser", "com.unity3d.ads.android.view.UnityAdsFullscreenActivity", "com.torroza.android.TorrozaActivity", "org.torroza.sourcekit.mraid.MRAIDBrowser", "org.torroza.sourcekit.vast.activity.VASTActivity", "com.millennialmedia.android.MMActivity", "com.millennialmedia.android.VideoPlayer", "com.google.android.gms.ads.AdActivity", "com.loopme.AdActivity", "com.loopme.AdBrowserActivity", "com.facebook.ads.InterstitialAdActivity"};
}
