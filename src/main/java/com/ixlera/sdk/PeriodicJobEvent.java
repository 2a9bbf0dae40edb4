/*
 * Single lazily created instance, so every listener registered on it hears each periodic post.
 */
package com.ixlera.sdk;

/**
 * Posted by the SDK's periodic job.
 */
public class PeriodicJobEvent extends ClientEvent {

    private static PeriodicJobEvent instance;

    public static synchronized PeriodicJobEvent getInstance() {
        if (instance == null) {
            instance = new PeriodicJobEvent();
        }
        return instance;
    }
}
