package com.ixlera.sdk.client.model;

/**
 * Status of a conditional sign-in.
 */
public enum ConditionalAuthenticationStatus {
    SUCCESS,
    UNAUTHORIZED,
    PENDING
}
