/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): one ad request, from its tag to
 * the ad and view that a provider prepares.
 */
package com.torroza.android.v2;

import android.app.Activity;
import android.view.View;

import com.torroza.android.internal.Ad;
import com.torroza.android.rules.AdTag;
import com.torroza.android.v2.provider.BranchingProvider;

public class Task {
    public static final int AD_RECEIVED = 1;
    public static final int AD_FAILED = -1;

    public enum InterstitialType {
        View,
        Video
    }

    public final AdTag adTag;
    public final long timestamp = System.currentTimeMillis();
    public Activity appActivity;
    public int status;
    public InterstitialType m_Type;
    public View m_View;
    public Ad ad;
    public BranchingProvider provider;
    public boolean displayed;
    public long responseTime;

    public Task(AdTag adTag) {
        this.adTag = adTag;
    }

    public void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }
}
