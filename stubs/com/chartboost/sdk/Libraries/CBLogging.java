/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt): its logging level.
 */
package com.chartboost.sdk.Libraries;

public class CBLogging {
    public enum Level {
        ALL
    }
}
