// Stand-in for Firebase Messaging's RemoteMessage: not served here; a message read from a Bundle in
// the FCM wire form: data pairs as plain string extras, the notification part under the
// "gcm.notification." keys. Builder makes a data message, as a test or the service would.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? new Bundle(bundle) : new Bundle();
    }

    /** The data payload: every string extra except the reserved ones ("from", "google.*", "gcm.*", "collapse_key"). */
    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isReserved(key)) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new Notification(bundle.getString(NOTIFICATION_PREFIX + "body"));
            }
        }
        return null;
    }

    private static boolean isReserved(String key) {
        // Unlike the library, "message_type" is not reserved here, so it shows up in getData.
        return key.equals("from") || key.equals("collapse_key") || key.startsWith("google.") || key.startsWith("gcm.");
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        /** to: the address the message goes to, as FCM's sender id form "SENDER_ID@fcm.googleapis.com". */
        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(bundle);
        }
    }
}
