/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): replaces each [NAME] macro in a
 * URL with its URL-encoded value.
 */
package com.torroza.android.v2.provider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class MacroSub {
    public static String macroSub(String url, Map<String, String> subs) throws UnsupportedEncodingException {
        for (Map.Entry<String, String> sub : subs.entrySet()) {
            url = url.replace("[" + sub.getKey() + "]", URLEncoder.encode(sub.getValue(), "UTF-8"));
        }
        return url;
    }
}
