/*
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt): why an impression failed.
 */
package com.chartboost.sdk.Model;

public class CBError {
    public enum CBImpressionError {
        SESSION_NOT_STARTED,
        NO_AD_FOUND
    }
}
