/*
 * Holds the SDK's process-wide settings in one lazily created instance: init2 validates and stores
 * the app id, key and debug flag and passes the context to SDKHelper and HttpUtil, while status
 * and language choose the loading message.
 */
package com.bw.gamecomb.lite;

import android.content.Context;

import com.bw.gamecomb.lite.util.HttpUtil;
import com.bw.gamecomb.lite.util.SDKHelper;

public class SdkConfig {

	private static SdkConfig instance = null;

	private String appId;

	private String appKey;

	private boolean debug = false;
	
	private int status = 0;
	private String language = null;
	
	private static final String[] loadingTexts = {"处理中,请稍候...", "Loading...", "處理中,請稍候..."};

	private SdkConfig() {
	}

	public static SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	public void init2(final Context context, String appId, String appKey,
						 boolean debug) {
		// A null or empty app id or key, or a null context, throws before any field is set, so a
		// failed call keeps earlier values.
		if (appId == null || appId.equals("") || appKey == null
				|| appKey.equals("") || context == null) {
			throw new IllegalArgumentException("invalid init() params.");
		}
		this.appId = appId;
		this.appKey = appKey;
		this.debug = debug;
		
		SDKHelper.init(context);
		HttpUtil.init(context);
	}

	public int getStatus() {
		return status;
	}

	public String getLanguage() {
		return language;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public boolean isDebug() {
		return debug;
	}
	
	/**
	 * status picks the text first (0 Chinese, 1 or 2 English, 3 traditional Chinese, any other
	 * value index 0), then a recognised language tag overrides it; status 1 with language "zh-cn"
	 * returns index 0.
	 */
	public String getLoadingText(){
		String res = loadingTexts[0];
		switch (status) {
			case 0:
				res = loadingTexts[0];
				break;
			case 1:
			case 2:
				res = loadingTexts[1];
				break;
			case 3:
				res = loadingTexts[2];
				break;
		}
		
		if (language != null) {
			if (language.equals("zh-cn")) {
				res = loadingTexts[0];
			} else if (language.equals("en-us")) {
				res = loadingTexts[1];
			} else if (language.equals("zh-tw")) {
				res = loadingTexts[2];
			}
		}
		
		return res;
	}

}
