/*
 * Settings a network client reads: retries, timeout, base URL, API key, Gson and caching.
 */
package com.ixlera.sdk;

import com.google.gson.Gson;
import okhttp3.Cache;

public interface SdkConfig {
    int getRetryCount();

    int getTimeoutSeconds();

    String getBaseUrl();

    String getApiKey();

    Gson getGson();

    long getCacheDuration();

    Cache getHttpClient();
}
