/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt, no network): a banner view that
 * asks for its ad when it is attached to a window, unless the SDK is paused; the ad arrives on
 * the main thread and shows as a labelled block.
 */
package com.torroza.android;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TorrozaAdView extends RelativeLayout {
    private final String zoneId;
    private int refreshInterval;
    private TorrozaAdViewListener listener;

    public TorrozaAdView(String zoneId, Context context) {
        super(context);
        this.zoneId = zoneId;
    }

    public void setRefreshInterval(int seconds) {
        refreshInterval = seconds;
    }

    public void setListener(TorrozaAdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (TorrozaAdManager.s_paused) {
            return;
        }
        post(new Runnable() {
            public void run() {
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("Ad " + zoneId);
                ad.setTextColor(Color.WHITE);
                ad.setBackgroundColor(Color.DKGRAY);
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.onReceiveAd(TorrozaAdView.this);
                }
            }
        });
    }
}
