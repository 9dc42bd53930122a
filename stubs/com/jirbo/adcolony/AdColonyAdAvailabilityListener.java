/*
 * Stand-in for the AdColony SDK (an ad service, not rebuilt).
 */
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
