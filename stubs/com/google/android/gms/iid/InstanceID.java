/*
 * Stand-in for Google's instance ID service (not served, no server): the app's instance id is made
 * once and kept in its preferences; a token joins it with the sender id and scope.
 */
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final String id;

    private InstanceID(String id) {
        this.id = id;
    }

    public static InstanceID getInstance(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new InstanceID(id);
    }

    public String getToken(String senderId, String scope, Bundle extras) throws IOException {
        if (senderId == null || senderId.isEmpty()) {
            throw new IOException("INVALID_SENDER");
        }
        return id + ":" + scope + ":" + senderId;
    }
}
