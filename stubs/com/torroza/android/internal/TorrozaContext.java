/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): the user agent and network type
 * that the SDK keeps for its requests (0 Wi-Fi, 1 mobile).
 */
package com.torroza.android.internal;

public class TorrozaContext {
    public static String s_UserAgent = null;
    static int s_NetType = 0;

    public static int getNetType() {
        return s_NetType;
    }
}
