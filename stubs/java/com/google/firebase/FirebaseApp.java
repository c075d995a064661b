package com.google.firebase;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Firebase, which no registry serves: the default app, made once.
 */
public class FirebaseApp {
    private static FirebaseApp app;

    public static FirebaseApp initializeApp(Context context) {
        if (app == null) {
            app = new FirebaseApp();
            Log.i("Firebase", "default app initialized");
        }
        return app;
    }
}
