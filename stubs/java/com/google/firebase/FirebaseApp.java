/*
 * Each call makes a new app, unlike Firebase's single default.
 */
package com.google.firebase;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Firebase, which no registry serves: the default app.
 */
public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        Log.i("Firebase", "default app initialized");
        return new FirebaseApp();
    }
}
