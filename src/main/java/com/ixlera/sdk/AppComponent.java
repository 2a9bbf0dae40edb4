package com.ixlera.sdk;

/**
 * Settings of a circuit breaker: requests of a kind are refused once failureThreshold of them have
 * failed within windowSeconds. failureStore keeps the failures; null means the SDK's database.
 */
public class AppComponent {

    private final int failureThreshold;
    private final int windowSeconds;
    private final CircuitBreakerDao failureStore;

    public AppComponent(int failureThreshold, int windowSeconds, CircuitBreakerDao failureStore) {
        this.failureThreshold = failureThreshold;
        this.windowSeconds = windowSeconds;
        this.failureStore = failureStore;
    }

    public int getFailureThreshold() {
        return failureThreshold;
    }

    public int getWindowSeconds() {
        return windowSeconds;
    }

    public CircuitBreakerDao getFailureStore() {
        return failureStore;
    }
}
