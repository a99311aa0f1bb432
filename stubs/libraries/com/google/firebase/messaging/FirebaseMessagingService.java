// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessagingService: a Service whose push callbacks do nothing until overridden;
// the push service delivers each message by starting it with an Intent that holds the message's fields (see RemoteMessage).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start becomes a message; onDeletedMessages is never called here, unlike in
        // Firebase.
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onDeletedMessages() {
    }
}
