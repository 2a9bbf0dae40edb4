package com.ixlera.sdk;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Interceptor;

/**
 * Base of the SDK's API services: the Retrofit service, and the client session that calls are
 * made in.
 */
public abstract class BaseService<T> {

    protected final T api;
    protected final SessionRefresher refresher = new SessionRefresher();

    /**
     * interceptors are added to the defaults for this service only; null adds none.
     */
    protected BaseService(RestClient restClient, List<Interceptor> interceptors, Class<T> service) {
        this.api = restClient.create(service, interceptors);
    }

    /**
     * The client session, refreshed first when needed. SessionManager is looked up on use, since
     * it is itself built on a service of this kind.
     */
    protected static final class SessionRefresher {

        public Observable<AccountManager> getSession() {
            return SessionManager.getInstance().getSession();
        }
    }
}
