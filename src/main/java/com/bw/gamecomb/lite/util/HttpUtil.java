/*
 * Sends one POST per call with 15-second connect and read timeouts, copies the reply body into the
 * caller's stream and returns the HTTP status.
 */
package com.bw.gamecomb.lite.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtil {
	private static final int TIMEOUT = 15000;
	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * POSTs the body with the given headers, writes the reply body to out and returns the HTTP
	 * status.
	 */
	public static int post(String url, Map<String, String> headers, byte[] body, OutputStream out)
			throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			conn.setDoOutput(true);
			OutputStream os = conn.getOutputStream();
			os.write(body);
			os.close();
			int status = conn.getResponseCode();
			// Statuses of 400 and above are read from getErrorStream, because getInputStream
			// throws for them; getErrorStream can return null when there is no body, hence the
			// null check.
			InputStream is = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (is != null) {
				byte[] buf = new byte[4096];
				int n;
				while ((n = is.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
				is.close();
			}
			return status;
		} finally {
			// Runs on success and when any step above throws, so the connection is released either
			// way.
			conn.disconnect();
		}
	}
}
