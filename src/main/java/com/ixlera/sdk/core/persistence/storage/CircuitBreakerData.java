package com.ixlera.sdk.core.persistence.storage;

/**
 * A row of the circuit_breaker table: one failure of the requests named by identifier, at time
 * (epoch milliseconds).
 */
public class CircuitBreakerData {

    private final String identifier;
    private final long time;

    public CircuitBreakerData(String identifier, long time) {
        this.identifier = identifier;
        this.time = time;
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getTime() {
        return time;
    }
}
