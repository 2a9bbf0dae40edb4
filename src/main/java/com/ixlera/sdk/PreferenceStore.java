/*
 * One lazily created store over the SDK's shared preferences file and Gson.
 */
package com.ixlera.sdk;

/**
 * The SDK's general preferences.
 */
public class PreferenceStore extends BaseStore {

    private static PreferenceStore instance;

    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }
}
