/*
 * Routes the five public methods into debug and error, which write to Android's Log under the tag
 * IxleraSDK. Nothing is written while Ixlera.getIxleraDebugMode() returns false.
 */
package com.ixlera.sdk;

import android.util.Log;

import com.ixlera.sdk.core.Ixlera;

/**
 * The SDK's debug log; it writes only in the SDK's debug mode.
 */
public final class DebugLogger {

    private static final String TAG = "IxleraSDK";

    private DebugLogger() {
    }

    /**
     * log and logDebug behave exactly like debug.
     */
    public static void log(String message) {
        debug(message);
    }

    public static void logDebug(String message) {
        debug(message);
    }

    public static void logError(String message) {
        error(message);
    }

    public static void debug(String message) {
        if (Ixlera.getIxleraDebugMode()) {
            // String.valueOf writes a null message as the text "null".
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void error(String message) {
        if (Ixlera.getIxleraDebugMode()) {
            Log.e(TAG, String.valueOf(message));
        }
    }
}
