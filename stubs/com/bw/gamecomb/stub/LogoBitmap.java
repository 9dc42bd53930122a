/*
 * Stand-in for the channel SDK's logo: a bitmap and how many seconds it is shown.
 */
package com.bw.gamecomb.stub;

import android.graphics.Bitmap;

public class LogoBitmap {
	public Bitmap bitmap;
	public int showSeconds;
}
