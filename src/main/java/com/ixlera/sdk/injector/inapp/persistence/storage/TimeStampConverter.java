package com.ixlera.sdk.injector.inapp.persistence.storage;

import java.util.Date;

/**
 * Dates in the in-app tables are stored as epoch milliseconds.
 */
public final class TimeStampConverter {

    private TimeStampConverter() {
    }

    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
