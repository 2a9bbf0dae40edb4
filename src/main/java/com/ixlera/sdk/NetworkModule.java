/*
 * Lazily builds one RestClient from the API configuration and the shared HTTP client factory. The
 * method is synchronized, so every service built through provideRestClient shares that client.
 */
package com.ixlera.sdk;

/**
 * Provides the SDK's shared rest client.
 */
public final class NetworkModule {

    private static RestClient restClient;

    private NetworkModule() {
    }

    public static synchronized RestClient provideRestClient() {
        if (restClient == null) {
            restClient = new RestClient(ApiConfigurationImpl.getInstance(), IxleraHttpClientFactory.Companion.getInstance());
        }
        return restClient;
    }
}
