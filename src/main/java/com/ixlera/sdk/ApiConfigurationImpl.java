/*
 * Supplies the SDK's fixed settings through SdkConfig: numeric limits, two string values, a Gson
 * instance and an OkHttp cache. The Gson is built once per object in the constructor. The URL
 * fallback and the cache are worked out on every call, so they follow Ixlera's current state.
 * getInstance hands out one lazily created object.
 */
package com.ixlera.sdk;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.UtcDateTypeAdapter;

import java.util.Date;
import okhttp3.Cache;

/**
 * The SDK's inner API configuration.
 * The configuration includes data such as cache duration, timeout seconds and base URL.
 *
 * @see SdkConfig
 */
public class ApiConfigurationImpl implements SdkConfig, Cloneable {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static SdkConfig instance;
    private final Gson gson;

    public ApiConfigurationImpl() {
        gson = createGson();
    }

    public static SdkConfig getInstance() {
        if (instance == null) {
            instance = new ApiConfigurationImpl();
        }
        return instance;
    }

    @Override
    public int getRetryCount() {
        return 60;
    }

    @Override
    public int getTimeoutSeconds() {
        return 60;
    }

    @Override
    public String getBaseUrl() {
        return "4.4";
    }

    @Override
    public String getApiKey() {
        // Uses the base URL set in Ixlera when present, otherwise the fixed fallback below.
        String url = Ixlera.getBaseUrl();
        if (url != null) {
            return url;
        }
        return "https://backend.example/";
    }

    private Gson createGson() {
        // Date fields go through UtcDateTypeAdapter beside the getDateFormat pattern; IDENTITY
        // keeps Java field names unchanged as JSON keys, and pretty printing adds line breaks and
        // indentation to output.
        return new GsonBuilder()
                .setDateFormat(getDateFormat())
                .registerTypeAdapter(Date.class, new UtcDateTypeAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .setPrettyPrinting()
                .create();
    }

    @Override
    public Gson getGson() {
        return gson;
    }

    @Override
    public long getCacheDuration() {
        return 60;
    }

    @Override
    public Cache getHttpClient() {
        // Builds a new Cache object on every call, in the app's cache directory, with a limit of
        // 10 * 1024 * 1024 = 10,485,760 bytes; Ixlera must already hold an application context.
        return new Cache(Ixlera.getApplicationContext().getCacheDir(), 10 * 1024 * 1024);
    }

    public String getDateFormat() {
        // T and Z are quoted literals, so the pattern carries milliseconds but no zone offset of
        // its own.
        return "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    }
}
