/*
 * Builds a Retrofit instance from an SdkConfig, with an optional list of OkHttp interceptors.
 */
package com.ixlera.sdk;

import okhttp3.Interceptor;
import retrofit2.Retrofit;


import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface RequestCreator {
    Retrofit createCall(SdkConfig config, @Nullable List<Interceptor> interceptors);
}
