/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): its log, written to Android's.
 */
package com.torroza.android.internal;

import android.util.Log;

public class TorrozaLog {
    private static final String TAG = "Torroza";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
