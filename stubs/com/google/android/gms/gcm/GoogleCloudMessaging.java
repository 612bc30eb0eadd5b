// Stand-in for Google Cloud Messaging (Play services can't be had; push is not rebuilt). register() gives
// a registration id for the sender, kept in this stand-in's own preferences so that it stays the same
// until the app unregisters; an empty sender is refused as GCM refused it.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String ERROR_INVALID_SENDER = "INVALID_SENDER";
    private static final String PREFS = "gcm_stand_in";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    public String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) {
            throw new IOException(ERROR_INVALID_SENDER);
        }
        StringBuilder senders = new StringBuilder();
        for (String sender : senderIds) {
            if (sender == null || sender.length() == 0) {
                throw new IOException(ERROR_INVALID_SENDER);
            }
            senders.append(senders.length() > 0 ? "," : "").append(sender);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = context.getPackageName() + "|" + senders;
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).commit();
        }
        return id;
    }

    public void unregister() throws IOException {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public void close() {
    }
}
