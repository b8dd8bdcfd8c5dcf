/*
 * Stand-in for Firebase Cloud Messaging, which can't reach its service here: only what the app
 * calls. It keeps no subscriptions; it logs what it was asked.
 */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void unsubscribeFromTopic(String topic) {
        Log.i("FirebaseMessaging", "Unsubscribed from topic " + topic);
    }
}
