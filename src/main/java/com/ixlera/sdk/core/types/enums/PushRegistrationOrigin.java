package com.ixlera.sdk.core.types.enums;

/**
 * What made the SDK ask for a new push registration.
 */
public enum PushRegistrationOrigin {
    APP_STARTED,
    CLIENT_CONTEXT_CHANGE,
    SECURITY_REASON,
    PERIODIC_JOB
}
