/*
 * Runs on the IntentService worker thread, one intent at a time. It fetches a GCM registration
 * token for the sender id from NotificationsManager.RegisterGCMService and hands it to the Unity
 * GameObject method named in the same intent.
 */
package com.cydevan.utils;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.unity3d.player.UnityPlayer;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String senderId = intent.getStringExtra("senderId");
            // getToken blocks on the network, which is why it runs off the UI thread; on any
            // failure the catch logs and the Unity callback is never invoked.
            String token = instanceID.getToken(senderId,
                    GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.e(TAG, "GCM Registration Token received");

            String unityGameObjectName = intent.getStringExtra("gameObjectName");
            String unityCallBack = intent.getStringExtra("callbackName");
            sendRegistrationToServer(token, unityGameObjectName, unityCallBack);
        } catch (Exception e) {
            Log.e(TAG, "Failed to complete token refresh", e);
        }
    }

    private void sendRegistrationToServer(String token, String gameObjectName, String callbackName) {
        // Calls the named method on the named GameObject with the token as its string argument.
        UnityPlayer.UnitySendMessage(gameObjectName, callbackName, token);
    }
}
