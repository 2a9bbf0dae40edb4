/*
 * Wall-clock time as a Date, read fresh from System.currentTimeMillis on every call.
 */
package com.ixlera.sdk;

import java.util.Date;

/**
 * The SDK's current time.
 */
public final class Clock {

    private Clock() {
    }

    public static Date now() {
        return new Date(System.currentTimeMillis());
    }
}
