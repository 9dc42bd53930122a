/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): the full-screen activity that
 * shows an interstitial.
 */
package com.torroza.android;

import android.app.Activity;
import android.view.View;

public class TorrozaActivity extends Activity {
    public void setInterstitialContentView(View view) {
        setContentView(view);
    }
}
