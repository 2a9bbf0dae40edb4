package com.ixlera.sdk;

/**
 * The part of the client session that calls made before sign-in need: the client's uuid.
 */
public interface SessionHolder {

    String getUuid();
}
