/*
 * Receives Firebase Cloud Messaging messages. A data payload whose "action" is "host" stores the
 * "host" value in AppData, and a message with no data but with a notification body is shown as a
 * local notification. onNewToken ignores new tokens.
 */
package com.dalsavia.archeryleague.main.service;

import androidx.annotation.NonNull;

import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.view.Notify;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String APP_NAME = "Archery League";

    @Override
    public void onNewToken(@NonNull String token) {

    }

    /**
     * Called when a message is received.
     *
     * @param message Firebase message
     */
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Data payloads are handled first; otherwise the notification body is shown.
        if (!message.getData().isEmpty()) {
            // When data is present, any notification part of the same message is not shown.
            handleNow(message.getData());
        } else if (message.getNotification()!=null) {
            if(message.getNotification().getBody()!=null) {
                // Uses fixed id 1024, the app name as title and an empty last argument.
                Notify.send(getApplicationContext(), 1024, APP_NAME, message.getNotification().getBody(), "");
            }
        }


    }

    private void handleNow(Map<String, String> data) {
        String action = data.get("action");

        // Other actions are ignored; a missing "host" key passes null to setHost.
        if (action != null && "host".equals(action)) {
            AppData.getInstance(getApplicationContext()).setHost(data.get("host"));
        }

    }

}
