package com.ixlera.sdk;

import com.google.gson.Gson;

/**
 * The values of the SDK's API configuration that its clients are built from.
 */
public class ClientFactory {

    private static ClientFactory instance;

    private final SdkConfig config;

    private ClientFactory(SdkConfig config) {
        this.config = config;
    }

    public static synchronized ClientFactory getInstance() {
        if (instance == null) {
            instance = new ClientFactory(ApiConfigurationImpl.getInstance());
        }
        return instance;
    }

    /**
     * The base URL, which ApiConfigurationImpl hands out as getApiKey().
     */
    public String getUrl() {
        return config.getApiKey();
    }

    /**
     * The API version sent with each request, which ApiConfigurationImpl hands out as
     * getBaseUrl().
     */
    public String getApiVersion() {
        return config.getBaseUrl();
    }

    public Gson getGson() {
        return config.getGson();
    }
}
