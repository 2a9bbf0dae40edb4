/*
 * Keeps failure times per identifier, counts those after a time, and deletes them per identifier.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.persistence.storage.CircuitBreakerData;

/**
 * The circuit_breaker table.
 */
public interface CircuitBreakerDao {

    void insertFailure(CircuitBreakerData failure);

    int countFailuresSince(String identifier, long since);

    void deleteFailures(String identifier);
}
