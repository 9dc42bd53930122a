package com.bw.gamecomb.lite.model;

/**
 * Base of the SDK's response bodies: the server's result code and message.
 */
public class CommnResp {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
