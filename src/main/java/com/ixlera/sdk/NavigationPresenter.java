package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.storage.CircuitBreakerData;
import com.ixlera.sdk.core.persistence.storage.IxleraCoreDatabase;

/**
 * A circuit breaker over kinds of requests, named by an identifier: while too many of a kind have
 * failed recently, more of it are refused; a success clears its failures.
 */
public class NavigationPresenter {

    private final AppComponent settings;
    private CircuitBreakerDao failureStore;

    public NavigationPresenter(AppComponent settings) {
        this.settings = settings;
        this.failureStore = settings.getFailureStore();
    }

    public boolean isRequestAllowed(String identifier) {
        long since = Clock.now().getTime() - settings.getWindowSeconds() * 1000L;
        return store().countFailuresSince(identifier, since) < settings.getFailureThreshold();
    }

    public void recordFailure(String identifier) {
        store().insertFailure(new CircuitBreakerData(identifier, Clock.now().getTime()));
    }

    public void recordSuccess(String identifier) {
        store().deleteFailures(identifier);
    }

    private synchronized CircuitBreakerDao store() {
        if (failureStore == null) {
            failureStore = IxleraCoreDatabase.getInstance(Ixlera.getApplicationContext()).getCoreDao();
        }
        return failureStore;
    }
}
