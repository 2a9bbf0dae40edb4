package com.ixlera.sdk.core.persistence.manager;

import com.ixlera.sdk.BaseStore;

/**
 * Keeps the latest copy of data fetched from the backend, as JSON, one entry per type.
 */
public class CacheManager extends BaseStore {

    private static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void save(Object data) {
        sharedPreferences.edit().putString("cache." + data.getClass().getName(), gson.toJson(data)).apply();
    }
}
