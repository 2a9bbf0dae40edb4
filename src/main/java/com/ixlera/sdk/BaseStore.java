package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;

/**
 * Base of the SDK's stores: one shared preferences file of the application, and the SDK's Gson.
 */
public abstract class BaseStore {

    static final String PREFERENCES_NAME = "ixlera_sdk";

    protected final SharedPreferences sharedPreferences;
    protected final Gson gson;

    protected BaseStore() {
        sharedPreferences = Ixlera.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        gson = ApiConfigurationImpl.getInstance().getGson();
    }
}
