/*
 * Builds a banner view from the "appId" and "zoneId" parameters, sized for the screen density, and
 * reports it ready at once without requesting any ad content. show() attaches the view to the root
 * view group and starts a watchdog. An ad received through onReceiveAd stops the watchdog and
 * slides the banner in. A failed ad, or no ad within the timeout, reports onAdReady(false)
 * instead. hide() slides the view out and detaches it on a later message, and destroy() tears it
 * down. The view, its pixel height and the watchdog handler are shared across these calls, so
 * load() must run before show().
 */
package com.cydevan.rcs.ads;

import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.torroza.android.TorrozaAdManager;
import com.torroza.android.TorrozaAdView;
import com.torroza.android.TorrozaAdViewListener;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class TorrozaSdkBanner extends AdsSdkBase implements TorrozaAdViewListener {
    private static final String TAG = "TorrozaSdkBanner";
    /**
     * Specifies watchdog timeout
     */
    private static final int WATCHDOG_TIMEOUT = 5000;

    /**
     * Sizes in density-independent units; load() multiplies them by the display density to get
     * pixels.
     */
    private static final int HD_BANNER_WIDTH = 728;
    private static final int HD_BANNER_HEIGHT = 90;

    private static final int SD_BANNER_WIDTH = 320;
    private static final int SD_BANNER_HEIGHT = 50;

    private TorrozaAdView m_banner = null;
    /**
     * Pixel height computed in load(); doShow() uses it as the slide-in start offset above the
     * final position.
     */
    private int m_bannerHeight = 0;
    private String m_zoneId = null;

    /**
     * Non-null only while a watchdog is pending; stopWatchdog() clears it.
     */
    private Handler m_configureWatchdog = null;

    /**
     * Loads the specified banner
     */
    @Override
    void load(final HashMap<String,String> params) {
        String appId = params.get("appId");

        String zoneIdString = params.get("zoneId");
        String[] zones;
        // Defaults to zero-length zones; otherwise "<zoneId>[ ,]<HD>"
        zones = zoneIdString != null ? zoneIdString.split("[\\s,]+") : new String[] {};

        boolean isHd = false;

        if (zones.length > 0) {
            m_zoneId = zones[0];
        }
        if (zones.length > 1) {
            // Only the exact, case-sensitive token "HD" selects the large size; any other second
            // token falls back to the small size.
            isHd = zones[1].equals("HD");
        }

        // m_zoneId stays null when "zoneId" is absent, so a missing zone and a missing app id take
        // the same failure path and no view is built.
        if (appId == null || m_zoneId == null) {
            Log.e(TAG, "Invalid configuration");
            if (m_listener != null) {
                m_listener.onAdReady(false);
            }
            return;
        }

        String coppaEnabled = params.get("coppaEnabled");
        TorrozaSdk.configureTorroza(appId, coppaEnabled != null && coppaEnabled.equals("true"));

        int height = (isHd) ? HD_BANNER_HEIGHT : SD_BANNER_HEIGHT;
        int width = (isHd) ? HD_BANNER_WIDTH : SD_BANNER_WIDTH;
        // With density 2.0 an SD banner becomes 640 by 100 pixels, and an HD banner becomes 1456
        // by 180.
        m_bannerHeight = Math.round(height * Globals.getActivity().getResources().getDisplayMetrics().density);
        width = Math.round(width * Globals.getActivity().getResources().getDisplayMetrics().density);

        // Add Torroza banner
        m_banner = new TorrozaAdView(m_zoneId, Globals.getActivity());
        m_banner.setRefreshInterval(0); // Disable automatic refresh
        m_banner.setListener(this);
        m_banner.setGravity(Gravity.RIGHT | Gravity.TOP);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, m_bannerHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        m_banner.setLayoutParams(layoutParams);

        // Disable hardware acceleration
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            m_banner.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Report ready; the actual ad is requested once the banner is shown
        if (m_listener != null) m_listener.onAdReady(true);
    }

    /**
     * Reports the banner as ready
     */
    @Override
    void poke() {
        // Reports ready regardless of whether load() built a view.
        if (m_listener != null) m_listener.onAdReady(true);
    }

    /**
     * Shows the banner
     */
    @Override
    void show() {
        // Does nothing before load() or while the view is already attached, so repeated calls
        // neither add the view twice nor restart the watchdog.
        if (m_banner == null || m_banner.getParent() != null) {
            return;
        }

        // If that was a first ad, we need to add it to our view hierarchy
        Globals.getRootViewGroup().addView(m_banner);
        /*
         * Start watchdog timer for configuration timeout
         */
        m_configureWatchdog = new Handler();
        m_configureWatchdog.postDelayed(new Runnable() {
            public void run() {
                if (m_listener != null) {
                    m_listener.onAdReady(false);
                }
            }
        }, WATCHDOG_TIMEOUT);
    }

    /* Slides the received banner in from the top */
    private void doShow() {
        // Starts one banner height above the final position and ends at it, so the banner drops in
        // from the top over 700 ms.
        TranslateAnimation translate = new TranslateAnimation(0, 0, -m_bannerHeight, 0);
        translate.setDuration(700);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (m_listener != null) {
                    // Reads the size when the animation starts, when the view is attached and its
                    // width and height are known.
                    m_listener.onAdSizeChanged(m_banner.getWidth(), m_banner.getHeight());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        m_banner.startAnimation(translate);

        // onAdShown is reported immediately and does not wait for the animation to finish.
        if (m_listener != null) m_listener.onAdShown();
    }

    /**
     * Hides the banner
     */
    @Override
    void hide() {
        // A banner that was never shown, or is already detached, is left alone and onAdHidden is
        // not reported.
        if (m_banner == null || m_banner.getParent() == null) {
            return;
        }

        // Uses the view's current measured height rather than m_bannerHeight, so it slides exactly
        // out of sight.
        TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -m_banner.getHeight());
        translate.setDuration(700);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Need to ditch the animation in a separate event, changing
                // hierarchy on the fly is dangerous
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // destroy() may null the field between the animation ending and this
                        // message running, so the check avoids removing a null view.
                        if (m_banner != null)
                            Globals.getRootViewGroup().removeView(m_banner);
                    }
                });
            }
        });
        m_banner.startAnimation(translate);

        // Reported when the slide-out starts, before the view is actually detached.
        if (m_listener != null) m_listener.onAdHidden(true);
    }

    /**
     * Stops watchdog timer if it has been started
     */
    private void stopWatchdog() {
        if (m_configureWatchdog != null) {
            // Passing null removes every pending callback, which cancels the timeout runnable
            // posted by show().
            m_configureWatchdog.removeCallbacksAndMessages(null);
            m_configureWatchdog = null;
        }
    }

    /**
     * Destroys the banner
     */
    @Override
    void destroy() {
        if (m_banner == null) return;
        // Cancels the watchdog first so a torn-down banner never reports onAdReady(false) later.
        stopWatchdog();
        Globals.getRootViewGroup().removeView(m_banner); // May get issued before hide()
        // Detaching the listener keeps late SDK callbacks from reaching this object after
        // teardown.
        m_banner.setListener(null);
        m_banner.setVisibility(View.GONE);
        m_banner = null;
    }

    @Override
    public void onPause() {
        TorrozaAdManager.pauseTorrozaSDK();
    }

    @Override
    public void onResume() {
        TorrozaAdManager.resumeTorrozaSDK();
    }

    @Override
    public void onReceiveAd(TorrozaAdView adView) {
        stopWatchdog();
        // The ad is only animated in after content has arrived, so an empty banner is never slid
        // into view.
        doShow();
    }

    @Override
    public void onFailedToReceiveAd(TorrozaAdView adView) {
        stopWatchdog();
        if (m_listener != null) m_listener.onAdReady(false);
    }

    @Override
    public void onPresentScreen(TorrozaAdView adView) {
    }

    @Override
    public void onDismissScreen(TorrozaAdView adView) {
    }

    @Override
    public void onResize(TorrozaAdView adView, int width, int height) {
    }

    @Override
    public void onResizeClosed(TorrozaAdView adView) {
    }
}
