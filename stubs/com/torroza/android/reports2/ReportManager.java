/*
 * Stand-in for the Torroza ad SDK (an ad service, not rebuilt): the clock of its reports.
 */
package com.torroza.android.reports2;

public class ReportManager {
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }
}
