package com.cydevan.rcs.ads;

/**
 * What an ad wrapper reports to Unity, which implements this.
 */
public interface AdsSdkListener {
    void onAdReady(boolean ready);

    void onAdShown();

    void onAdHidden(boolean completed);

    void onClick();

    void onAdSizeChanged(int width, int height);
}
