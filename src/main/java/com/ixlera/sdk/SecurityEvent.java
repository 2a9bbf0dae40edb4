package com.ixlera.sdk;

/**
 * Posted when the client's push registration must be renewed for security reasons.
 */
public class SecurityEvent extends ClientEvent {

    private static SecurityEvent instance;

    public static synchronized SecurityEvent getInstance() {
        if (instance == null) {
            instance = new SecurityEvent();
        }
        return instance;
    }
}
