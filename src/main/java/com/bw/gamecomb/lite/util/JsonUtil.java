/*
 * Converts between objects and JSON text through one shared Gson instance, by the objects' fields.
 */
package com.bw.gamecomb.lite.util;

import com.google.gson.Gson;

public class JsonUtil {
	private static final Gson gson = new Gson();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}
}
