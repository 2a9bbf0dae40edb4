/*
 * Pairs an AccountManager with a timestamp and forwards the session getters and setters straight
 * to that manager, so every read and write acts on the wrapped manager itself.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

public class TimedStorage {

    private final AccountManager storage;
    private final long timestamp;

    public TimedStorage(long timestamp, AccountManager storage) {
        this.timestamp = timestamp;
        this.storage = storage;
    }

    @NonNull
    public AccountManager getStorage() {
        return storage;
    }

    /**
     * Each forwarder calls the manager at use time, so values reflect its state then, not at
     * construction.
     */
    public String getApiKey() {
        return storage.getApiKey();
    }

    public String getClientId() {
        return storage.getClientId();
    }

    public String getSessionId() {
        return storage.getSessionId();
    }

    public String getEmail() {
        return storage.getEmail();
    }

    public boolean isEnabled() {
        return storage.isEnabled();
    }

    public boolean isActive() {
        return storage.isActive();
    }

    public void setApiKey(String value) {
        storage.setApiKey(value);
    }

    public void setClientId(String value) {
        storage.setClientId(value);
    }

    public void setSessionId(String value) {
        storage.setSessionId(value);
    }

    public void setEmail(String value) {
        storage.setEmail(value);
    }
}
