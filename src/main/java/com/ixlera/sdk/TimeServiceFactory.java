/*
 * Builds a ServerTimeApi whose getServerTime forwards to a Retrofit-created ServerTimeApi2.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

/**
 * Creates the server time service.
 */
public final class TimeServiceFactory {

    private TimeServiceFactory() {
    }

    public static ServerTimeApi create() {
        // With null interceptors, RestClient.create reuses its shared Retrofit instead of building
        // a new one.
        final ServerTimeApi2 api = NetworkModule.provideRestClient().create(ServerTimeApi2.class, null);
        return new ServerTimeApi() {
            @Override
            public io.reactivex.rxjava3.core.Observable<ServerTimeResponse> getServerTime() {
                return api.getServerTime();
            }
        };
    }
}
