/*
 * Sends one encoded request to the management server and decodes its reply. post turns a CommnReq
 * into JSON, compresses then encrypts it, and posts it with language and content-type headers to a
 * URL chosen from SdkConfig. On HTTP 200 it reverses those steps and parses the JSON into the
 * given class. The reply's code and message go into instance fields, so each post overwrites what
 * getCode and getMsg return.
 */
package com.bw.gamecomb.lite.net;

import com.bw.gamecomb.lite.SdkConfig;
import com.bw.gamecomb.lite.model.CommnReq;
import com.bw.gamecomb.lite.model.CommnResp;
import com.bw.gamecomb.lite.util.CodecUtil;
import com.bw.gamecomb.lite.util.HttpUtil;
import com.bw.gamecomb.lite.util.JsonUtil;
import com.bw.gamecomb.lite.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public abstract class BaseRequest {
	
   // Required headers:
   // - Accept-Language=xx-XX
   // - Content-Type=application/octet-stream
	
	
	private static final String[] hosts = {"http://management.sdk.example", 
											"http://en.management.sdk.example", 
											"http://us.management.sdk.example",
											"http://tw.management.sdk.example"};
	
	public static String backupBaseUrl = "http://203.0.113.10:8035/mpbusinesscenter";
	
	/**
	 * With debug on, the backup URL is used whatever the status; otherwise status indexes hosts,
	 * so status 3 yields the fourth host plus path and a status of 4 or more falls back to the
	 * first.
	 */
	private String buildUrl(String path) {
		int status = SdkConfig.getInstance().getStatus();
		if (status >= hosts.length) {
			status = 0;    // 默认走 中文地址
		}
		if (!SdkConfig.getInstance().isDebug()) {
			return hosts[status] + path;
		} else {
			return backupBaseUrl + path;
		} 
	}

	static byte[] encrypt(byte[] data) 
            throws GeneralSecurityException {
		byte[] gzipData = CodecUtil.compress(data, 0, data.length);
		return CodecUtil.encrypt(gzipData, 0, gzipData.length);
	}

	/**
	 * Undoes encrypt in reverse order, decrypting before decompressing; swapping the steps would
	 * feed ciphertext to the decompressor.
	 */
	static byte[] decrypt(byte[] data) 
             throws GeneralSecurityException {
		byte[] deflateData = CodecUtil.decrypt(data, 0, data.length);
		return CodecUtil.decompress(deflateData, 0, deflateData.length);
	}

	protected int code;
	protected String msg;

	protected int getCode() {
		return code;
	}

	@SuppressWarnings("rawtypes")
	protected CommnResp post(String path, CommnReq req, Class clazz){
		// Reset so that a non-200 reply or any exception leaves code -1 and msg empty, and post
		// returns null.
		code = -1;
		msg = "";
		CommnResp resp = null;
		
		try{
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			
			String json = JsonUtil.toJson(req);			
			LogUtil.log("[REQUEST-->]" + json);

			byte[] body = encrypt(json.getBytes("UTF-8"));

			Map<String,String> header = new Hashtable<String,String>();
		    
			String langloc = Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry();
			LogUtil.debug("Accept-Language:"+langloc);
			header.put("Accept-Language", langloc);
			header.put("Content-Type", "application/octet-stream");
			
			int status = HttpUtil.post(buildUrl(path),header,body,os);
			LogUtil.log("[resp-->]status = "+status);
			if(status == HttpURLConnection.HTTP_OK){

				byte[] data = decrypt(os.toByteArray());
				String respjs = new String(data, "UTF-8");

				LogUtil.log("[RESPONSE-->]"+respjs);
				// clazz must be a CommnResp type; a failed cast is caught below like any other
				// error, leaving code at -1.
				resp = (CommnResp) JsonUtil.fromJson(respjs, clazz);
				code = resp.getCode();
				msg = resp.getMsg();
			}
			os.close();
		}catch (Exception e) {
			// Every failure is swallowed here, so callers learn of it only from a null return and
			// code -1; the stack trace prints only when LogUtil.enabled is set.
			if(LogUtil.enabled) {
				e.printStackTrace();
			}
		}
		return resp;
	}
	
	public String getMsg() {
		return msg;
	}
}
