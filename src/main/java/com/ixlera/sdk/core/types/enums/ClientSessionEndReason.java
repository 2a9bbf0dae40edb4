package com.ixlera.sdk.core.types.enums;

/**
 * Why a client's session ended.
 */
public enum ClientSessionEndReason {
    USER_SIGN_OUT,
    SYSTEM_SIGN_OUT,
    USER_ACCOUNT_DELETED,
    SESSION_EXPIRATION,
    CLIENT_REJECTED
}
