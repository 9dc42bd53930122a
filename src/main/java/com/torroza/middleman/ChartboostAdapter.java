/*
 * Wraps Chartboost's static interstitial API for the "Default" location and forwards delegate
 * events to a ChartboostListener. The constructor needs an Activity, because it starts the SDK
 * with it, registers the delegate, and calls onCreate and onStart in that order. Call
 * cacheInterstitial first, check hasInterstitial, and then call showInterstitial.
 */
package com.torroza.middleman;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class ChartboostAdapter {
	String TAG = "ChartboostAdapter"; 
	ChartboostListener chartboostListener;
	ChartboostDelegate delegate = new ChartboostDelegate() {
        @Override public boolean shouldRequestInterstitial(String location) { 
        	return true; 
        }
        // Reports success when the SDK asks whether to display, before didDisplayInterstitial
        // triggers onAdShown.
        @Override public boolean shouldDisplayInterstitial(String location) { 
        	chartboostListener.onAdSucceed();
        	return true; }
        @Override public void didCacheInterstitial(String location) {
        	}
        @Override public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) { 
        	chartboostListener.onAdFailed();
        }
        // Dismiss and close both map to onAdDismissed, so a listener may receive it twice.
        @Override public void didDismissInterstitial(String location) { 
        	chartboostListener.onAdDismissed();
        }
        @Override public void didCloseInterstitial(String location) { 
        	chartboostListener.onAdDismissed();
        	}
        @Override public void didClickInterstitial(String location) { 
        	chartboostListener.onAdClicked();
        }
        @Override public void didDisplayInterstitial(String location) { 
        	chartboostListener.onAdShown();
       	}
    };
	public ChartboostAdapter(Context context, String marketingGUID, String appSecret, ChartboostListener chartboostListener) {
		this.chartboostListener = chartboostListener;
		Chartboost.startWithAppId((Activity) context, marketingGUID, appSecret);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
		Chartboost.setDelegate(delegate);
        Chartboost.onCreate((Activity) context);
    	Chartboost.onStart((Activity) context);
	}
	
	public boolean hasInterstitial() { 
		Log.i(TAG, "calling hasInterstitial");
		return Chartboost.hasInterstitial("Default"); 
	}
	public void showInterstitial() {
		Log.i(TAG, "calling showInterstitial");
		Chartboost.showInterstitial("Default");
	}
	public void cacheInterstitial() {
		Log.i(TAG, "calling cacheInterstitial");
		Chartboost.cacheInterstitial("Default");
	}
}
