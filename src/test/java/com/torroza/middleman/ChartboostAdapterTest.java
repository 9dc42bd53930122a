/*
 * Robolectric test that runs ChartboostAdapter against the Chartboost stub and records its
 * listener callbacks as letters.
 */
package com.torroza.middleman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {
    String ev = "";

    @Test
    public void interstitialOnDefault() {
        ChartboostAdapter ad = new ChartboostAdapter(Robolectric.buildActivity(Activity.class).setup().get(), "guid", "sig",
                new ChartboostListener() {
                    public void onAdShown() { ev += "S"; }
                    public void onAdDismissed() { ev += "D"; }
                    public void onAdClicked() { ev += "C"; }
                    public void onAdFailed() { ev += "F"; }
                    public void onAdSucceed() { ev += "O"; }
                });
        ad.cacheInterstitial();
        assertTrue(ad.hasInterstitial());
        ad.showInterstitial();
        assertFalse(ad.hasInterstitial());
        ad.delegate.didClickInterstitial("Default");
        // 1000 ms matches the delay after which the stub reports the close and dismiss, one D
        // each.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        ad.showInterstitial(); // none cached
        // Traced: cache gives O, show gives S, the click gives C, the delayed close and dismiss
        // give D and D, and the second show with nothing cached fails with F.
        assertEquals("OSCDDF", ev);
    }
}
