// Stand-in for Firebase's RemoteMessage: the sender and the data pairs of a push message.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data = new HashMap<>();

    /** From a message's extras: "from" is the sender, other String extras (but google.*) are the data. */
    public RemoteMessage(Bundle bundle) {
        from = bundle == null ? null : bundle.getString("from");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.equals("from") && !key.startsWith("google.")) {
                    data.put(key, (String) value);
                }
            }
        }
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
