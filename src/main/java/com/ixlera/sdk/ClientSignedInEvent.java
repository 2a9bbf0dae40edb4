/*
 * Lazily created single instance, so every listener registered through getInstance receives each
 * post.
 */
package com.ixlera.sdk;

/**
 * Posted when the client's session starts.
 */
public class ClientSignedInEvent extends ClientEvent {

    private static ClientSignedInEvent instance;

    public static synchronized ClientSignedInEvent getInstance() {
        if (instance == null) {
            instance = new ClientSignedInEvent();
        }
        return instance;
    }
}
