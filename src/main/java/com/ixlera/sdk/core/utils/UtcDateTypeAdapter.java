/*
 * Converts Date values to and from JSON for Gson. Writing always uses the millisecond pattern in
 * UTC. Reading accepts a null, a number taken as epoch milliseconds, or a string tried against
 * each pattern in turn.
 */
package com.ixlera.sdk.core.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. Reads that form, the same without
 * milliseconds, and epoch milliseconds.
 */
public class UtcDateTypeAdapter extends TypeAdapter<Date> {

    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};

    /**
     * Builds a new formatter for each call because SimpleDateFormat keeps state while it works.
     * UTC applies because the quoted Z is matched as a literal letter, not read as a zone.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(format(PATTERNS[0]).format(value));
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.NUMBER) {
            return new Date(in.nextLong());
        }
        String value = in.nextString();
        // A string without milliseconds fails the first pattern at the missing dot and matches the
        // second.
        for (String pattern : PATTERNS) {
            try {
                return format(pattern).parse(value);
            } catch (ParseException ignored) {
                // the next pattern may match
            }
        }
        // Neither pattern matched, so the read fails and the rejected text is in the message.
        throw new IOException("Unparseable date: " + value);
    }
}
