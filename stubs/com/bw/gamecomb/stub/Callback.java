/*
 * Stand-in for the channel SDK's result callback (a sign-in and billing service, not rebuilt).
 */
package com.bw.gamecomb.stub;

public interface Callback {
	void onFinished(int status, String message, String data);
}
