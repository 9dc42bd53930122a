/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): what the SDK asks of an
 * interstitial provider.
 */
package com.torroza.android.v2.provider.interstitial;

import android.content.Context;

import com.torroza.android.v2.Task;

public interface InterstitialProvider {
	void getAd(Context context, Task task);

	void display(Task task);

	String getProviderId();

	void cancel();
}
