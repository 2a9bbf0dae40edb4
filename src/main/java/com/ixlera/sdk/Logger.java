package com.ixlera.sdk;

// Logging is disabled in this build; the log methods do nothing.
public abstract class Logger {

    /**
     * Prefixes exactly one space, e.g. "x" becomes " x". This still runs even though logging is
     * off.
     */
    public static String indent(String message){
        return " " + message;
    }

    public static void logError(String message, String log){
    }

    public static void logDebug(Object data, String tag){
    }

    public static void logVerbose(Object data, String tag){
    }
}
