/*
 * Keeps the application context of the context passed to init.
 */
package com.bw.gamecomb.lite.util;

import android.content.Context;

public class SDKHelper {
	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}
}
