package com.ixlera.sdk.injector.inapp.persistence.storage.display;

/**
 * Thrown when a query that must return a row returns none. Stands in for Room's exception of the
 * same name, which comes with Room's RxJava artifacts (not among the served libraries).
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
