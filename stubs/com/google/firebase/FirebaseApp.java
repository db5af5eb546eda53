// Stand-in for Firebase (firebase-common FirebaseApp), written for this project's callers.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            // Never null here, unlike the real call without config.
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
