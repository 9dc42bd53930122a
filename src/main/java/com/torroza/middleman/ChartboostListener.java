/*
 * Callbacks that ChartboostAdapter forwards from Chartboost interstitial events.
 */
package com.torroza.middleman;

public interface ChartboostListener {
	public void onAdShown();
	public void onAdDismissed();
	public void onAdClicked();
	public void onAdFailed();
	public void onAdSucceed();
}
