package com.ixlera.sdk;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Client uuids and session ids: random ones, ones derived from an identity, and their validation.
 */
public final class SessionIdGenerator {

    private static final Pattern UUID_PATTERN =
            Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$");

    private SessionIdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString();
    }

    /**
     * The same value always gives the same uuid; null gives a random one.
     */
    public static String generateFrom(String value) {
        if (value == null) {
            return generate();
        }
        return UUID.nameUUIDFromBytes(value.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static boolean isValid(String uuid) {
        return uuid != null && UUID_PATTERN.matcher(uuid).matches();
    }
}
