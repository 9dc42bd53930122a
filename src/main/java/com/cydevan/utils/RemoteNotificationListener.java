/*
 * Receives GCM downstream messages and turns their data payload into a notification through
 * NotificationsManager.SendNotification.
 */
package com.cydevan.utils;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

public class RemoteNotificationListener extends GcmListenerService {

    private static final String TAG = "RemoteNotificationListener";

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // Keys missing from the payload come back null; SendNotification then uses the default
        // sound and omits the large icon.
        String message = data.getString("message");
        String title = data.getString("title");
        String largeIconResource = data.getString("largeIcon");
        String smallIconResource = data.getString("smallIcon");
        String soundResource = data.getString("sound");

        Log.e(TAG, "From: " + from);
        Log.e(TAG, "Message: " + message);
        NotificationsManager.SendNotification(this,  title, message, largeIconResource, smallIconResource, soundResource);
    }


}
