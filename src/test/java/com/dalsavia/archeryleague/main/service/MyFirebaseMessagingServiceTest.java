/*
 * Feeds hand-built RemoteMessage bundles to the messaging service and checks their effects through
 * Robolectric shadows and AppData. It then starts MainActivity on a newly initialised Firebase app
 * and reads back the topic subscriptions it queues. RemoteTests.fresh runs before each test, and
 * the second test also resets Firebase's static state itself before initializeApp.
 */
package com.dalsavia.archeryleague.main.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dalsavia.archeryleague.main.activity.MainActivity;
import com.dalsavia.archeryleague.main.app.AppData;
import com.dalsavia.archeryleague.main.app.RemoteTests;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

// What the messaging service does with a message the host hands it, and the topics MainActivity subscribes to.
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Before
    public void setUp() throws Exception {
        RemoteTests.fresh();
    }

    @Test
    public void notificationIsPostedAndHostDataSwitchesTheApiHost() {
        Context app = RuntimeEnvironment.getApplication();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);

        Bundle notification = new Bundle();
        // With gcm.n.e set to 1, firebase-messaging treats the bundle as a notification message,
        // so gcm.n.body becomes the body of the notification the service posts.
        notification.putString("gcm.n.e", "1");
        notification.putString("gcm.n.body", "Season 2021 has started");
        service.onMessageReceived(new RemoteMessage(notification));
        // The notification is posted under id 1024; its title is fixed text, while its body comes
        // from the message.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1024);
        assertEquals("Archery League", shadowOf(posted).getContentTitle());
        assertEquals("Season 2021 has started", shadowOf(posted).getContentText());
        // Tapping it must open MainActivity, read from the component of the intent saved in its
        // PendingIntent.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        Bundle data = new Bundle();
        data.putString("action", "host");
        data.putString("host", "{\"api\": \"http://10.0.2.2:8080/api/v1/\", \"v\": 3}");
        // A data-only message with action host carries JSON in its host field; only the api value
        // is checked, against the host AppData now reports.
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals("http://10.0.2.2:8080/api/v1/", AppData.getInstance(app).getHost().getApi());
    }

    @Test
    public void mainActivitySubscribesToTheAppAndHostTopics() throws Exception {
        RemoteTests.seedMe();
        // as in a new process, Firebase and its topic store start on this test's App (statics keep the first test's)
        Field topicsStore = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
        topicsStore.setAccessible(true);
        topicsStore.set(null, null);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        RemoteTests.startMain(500);
        // firebase-messaging queues each topic operation in its preferences until the server confirms it
        SharedPreferences store = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String queue = "";
        // Polls at most 100 times, each with 50 ms of sleep plus 50 ms of idling, and stops early
        // once the host subscription is queued.
        for (int i = 0; i < 100 && !queue.contains("S!host"); i++) {
            Thread.sleep(50);
            RemoteTests.idle(50);
            queue = store.getString("topic_operation_queue", "");
        }
        // Each entry is an operation and a topic joined by '!' and ended by ',', with S for
        // subscribe, so app must be queued before host and nothing else may be queued.
        assertEquals("S!app,S!host,", queue);
    }
}
