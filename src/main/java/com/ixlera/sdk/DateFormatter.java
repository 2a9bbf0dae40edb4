package com.ixlera.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a date the way the API reads it, e.g. 2024-05-01T10:00:00.000+0200.
 */
public class DateFormatter {

    private final Date date;

    public DateFormatter(Date date) {
        this.date = date;
    }

    public String format(TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(date);
    }
}
