/*
 * Subscribes this device to Firebase Cloud Messaging topics and unsubscribes it, through the
 * shared FirebaseMessaging instance. Callers pass a topic name, usually one of the constants
 * below. Each call starts an asynchronous request and returns at once, so the change has not
 * happened yet when the method returns.
 */
package com.dalsavia.archeryleague.main.service.helper;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

public class Notificator {

    /**
     * Topic name strings. TOPIC_HOST and ACTION_HOST hold the same value.
     */
    public static final String TOPIC_APP = "app";
    public static final String TOPIC_NOTIFY = "notify";
    public static final String TOPIC_ACTION = "action";

    public static final String TOPIC_HOST = "host";
    public static final String ACTION_HOST = "host";

    public static void subscribeTo(Application context, String topic) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topic)
            .addOnCompleteListener(task -> {

            });
    }

    public static void subscribeTo(String topic) {
        FirebaseMessaging.getInstance()
            .subscribeToTopic(topic)
            .addOnCompleteListener(task -> {

            });
    }

    public static void unsubscribeFrom(String topic) {
        FirebaseMessaging.getInstance()
            .unsubscribeFromTopic(topic)
            .addOnCompleteListener(task -> {

            });
    }

}
