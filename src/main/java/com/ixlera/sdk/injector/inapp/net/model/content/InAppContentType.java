package com.ixlera.sdk.injector.inapp.net.model.content;

/**
 * How a campaign's variant is chosen: ONE has a single variant, AB is drawn on the device, ABx is
 * picked by the backend.
 */
public enum InAppContentType {
    ONE,
    AB,
    ABx
}
