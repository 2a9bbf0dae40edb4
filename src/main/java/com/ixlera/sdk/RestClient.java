package com.ixlera.sdk;

import java.util.List;

import okhttp3.Interceptor;
import retrofit2.Retrofit;

/**
 * Creates the SDK's API services on one Retrofit built from the SDK's configuration; services
 * that need more interceptors get a Retrofit of their own.
 */
public class RestClient {

    private final SdkConfig config;
    private final RequestCreator requestCreator;
    private Retrofit retrofit;

    public RestClient(SdkConfig config, RequestCreator requestCreator) {
        this.config = config;
        this.requestCreator = requestCreator;
    }

    public <T> T create(Class<T> service, List<Interceptor> interceptors) {
        if (interceptors != null) {
            return requestCreator.createCall(config, interceptors).create(service);
        }
        synchronized (this) {
            if (retrofit == null) {
                retrofit = requestCreator.createCall(config, null);
            }
        }
        return retrofit.create(service);
    }
}
