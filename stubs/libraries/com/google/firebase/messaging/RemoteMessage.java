// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage: the sender, data map and notification of one push message.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Firebase's RemoteMessage also offers the message id, sent time and more, which this class lacks.
 */
public class RemoteMessage {
    public static final String FROM = "from", TITLE = "notification.title", BODY = "notification.body";
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * A message as the push service delivers it: "from", the notification's "notification.title" and
     * "notification.body" (no notification when both are missing), and every other extra a data field.
     */
    public RemoteMessage(Bundle extras) {
        Bundle fields = extras == null ? new Bundle() : new Bundle(extras);
        from = fields.getString(FROM);
        String title = fields.getString(TITLE), body = fields.getString(BODY);
        notification = title == null && body == null ? null : new Notification(title, body);
        fields.remove(FROM);
        fields.remove(TITLE);
        fields.remove(BODY);
        data = new HashMap<>();
        for (String key : fields.keySet()) data.put(key, String.valueOf(fields.get(key)));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
