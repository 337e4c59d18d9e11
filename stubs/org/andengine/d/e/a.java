/*
 * Logs always, without AndEngine Debug's level filter.
 */
package org.andengine.d.e;

import android.util.Log;

/**
 * Stand-in for the game engine's debug log.
 */
public final class a {
    private static final String TAG = "AndEngine";

    private a() {
    }

    public static void a(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable t) {
        Log.d(TAG, message, t);
    }
}
