/*
 * Gives every caller the same InAppContextFollower, created when the class loads. The class itself
 * cannot be instantiated.
 */
package com.ixlera.sdk;

/**
 * Holds the SDK's shared components.
 */
public final class ServiceLocator {

    private static final InAppContextFollower inAppContextFollower = new InAppContextFollower();

    private ServiceLocator() {
    }

    public static InAppContextFollower getInAppContextFollower() {
        return inAppContextFollower;
    }
}
