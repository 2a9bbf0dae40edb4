/*
 * Stores session values as strings in shared preferences under keys that carry the "session."
 * prefix. The typed getters and setters all go through getStoredValue and put, which add that
 * prefix, and boolean values are kept as text and parsed on each read.
 */
package com.ixlera.sdk;

import android.content.SharedPreferences;

/**
 * The session's values in preferences. Everything it holds is under one prefix, so clear() removes
 * the session and nothing else.
 */
public class SessionStore extends BaseStore {

    private static final String PREFIX = "session.";

    private static SessionStore instance;

    public static SessionStore getInstance() {
        if (instance == null) {
            instance = new SessionStore();
        }
        return instance;
    }

    public String getStoredValue(String key) {
        return sharedPreferences.getString(PREFIX + key, null);
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        // Removing the key on null keeps null entries out of the store, so getStoredValue returns
        // null both for a key that was cleared and for one never set.
        if (value == null) {
            sharedPreferences.edit().remove(PREFIX + key).apply();
        } else {
            sharedPreferences.edit().putString(PREFIX + key, value).apply();
        }
    }

    public boolean isEnabled() {
        // A missing key reads as null, and parseBoolean(null) is false, so a store with no
        // "disabled" value counts as enabled. Only the text "true", in any case, disables it.
        return !Boolean.parseBoolean(getStoredValue("disabled"));
    }

    public boolean isActive() {
        // The key comes from CardsView and still gets the prefix here, so clear() removes it too.
        return Boolean.parseBoolean(getStoredValue(CardsView.KEY_SESSION_ACTIVE));
    }

    public String getEmail() {
        return getStoredValue("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public void setClientId(String clientId) {
        put("client_id", clientId);
    }

    public String getSessionId() {
        return getStoredValue("session_id");
    }

    public void setSessionId(String sessionId) {
        put("session_id", sessionId);
    }

    public String getSessionToken() {
        return getStoredValue(CardsView.KEY_SESSION_TOKEN);
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Collects every removal in one editor and applies them once. Keys without the prefix,
        // such as "push.pending", are left alone.
        for (String key : sharedPreferences.getAll().keySet()) {
            if (key.startsWith(PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
