/*
 * Logs under one tag, and only while the public enabled flag is true: log at info level, debug at
 * debug level.
 */
package com.bw.gamecomb.lite.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "GCSDKLite";

	public static boolean enabled = false;

	public static void log(String msg) {
		if (enabled) {
			Log.i(TAG, msg);
		}
	}

	public static void debug(String msg) {
		if (enabled) {
			Log.d(TAG, msg);
		}
	}
}
