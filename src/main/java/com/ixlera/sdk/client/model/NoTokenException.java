package com.ixlera.sdk.client.model;

/**
 * Thrown when the client has no session token.
 */
public class NoTokenException extends RuntimeException {

    public NoTokenException() {
        super("Client has no token");
    }
}
