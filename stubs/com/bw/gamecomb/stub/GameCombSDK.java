/*
 * Stand-in for the channel SDK (sign-in and billing service, not rebuilt). Each call answers
 * through its Callback with SUCCESS or FAILED, a message, and data made from the call's input.
 * Payment answers unpaid unless a test has called setPaid(true). Lifecycle calls are accepted and
 * logged under the tag "GameCombSDK".
 */
package com.bw.gamecomb.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameCombSDK {
	public static final int SUCCESS = 0;
	public static final int FAILED = 1;
	private static final String TAG = "GameCombSDK";
	private static final String CHANNEL_ID = "1001";
	private static final GameCombSDK sInstance = new GameCombSDK();

	private String mGameId;
	private Callback mLogoutCallback;
	private boolean mPaid;

	public static GameCombSDK getInstance() {
		return sInstance;
	}

	/** For tests only: whether a payment goes through. */
	public void setPaid(boolean paid) {
		mPaid = paid;
	}

	public Iterator<LogoBitmap> getLogoBitmap(Context context) {
		List<LogoBitmap> logos = new ArrayList<LogoBitmap>();
		LogoBitmap logo = new LogoBitmap();
		logo.bitmap = BitmapFactory.decodeStream(GameCombSDK.class.getResourceAsStream("logo.png"));
		logo.showSeconds = 3;
		logos.add(logo);
		return logos.iterator();
	}

	public void init(Activity activity, String gameId, int orientation, Callback callback) {
		mGameId = gameId;
		callback.onFinished(SUCCESS, "init ok", "{\"gameId\":\"" + gameId + "\",\"orientation\":" + orientation + "}");
	}

	public String getChannelId() {
		return CHANNEL_ID;
	}

	public void startLogin(Activity activity, Callback callback) {
		callback.onFinished(SUCCESS, "login ok", "{\"userId\":\"" + mGameId + "-" + CHANNEL_ID + "\"}");
	}

	public void setLogoutCallback(Callback callback) {
		mLogoutCallback = callback;
	}

	public void startLogout(Activity activity, Callback callback) {
		String data = "{\"userId\":\"" + mGameId + "-" + CHANNEL_ID + "\"}";
		callback.onFinished(SUCCESS, "logout ok", data);
		if (mLogoutCallback != null) {
			mLogoutCallback.onFinished(SUCCESS, "logout ok", data);
		}
	}

	public void startPayment(Activity activity, int paymentAmount, String productName, String orderId,
			String extraData, int paymentMethod, Callback callback) {
		String data = "{\"orderId\":\"" + orderId + "\",\"amount\":" + paymentAmount + "}";
		if (mPaid) {
			callback.onFinished(SUCCESS, "paid " + productName, data);
		} else {
			callback.onFinished(FAILED, "unpaid " + productName, data);
		}
	}

	public void openExitPopup(Activity activity, Callback callback) {
		callback.onFinished(SUCCESS, "exit", "");
	}

	public void onCreate(Activity activity) { Log.d(TAG, "onCreate"); }

	public void onStart(Activity activity) { Log.d(TAG, "onStart"); }

	public void onRestart(Activity activity) { Log.d(TAG, "onRestart"); }

	public void onResume(Activity activity) { Log.d(TAG, "onResume"); }

	public void onPause(Activity activity) { Log.d(TAG, "onPause"); }

	public void onStop(Activity activity) { Log.d(TAG, "onStop"); }

	public void onDestory(Activity activity) { Log.d(TAG, "onDestory"); }

	public void onNewIntent(Activity activity, Intent intent) { Log.d(TAG, "onNewIntent"); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
