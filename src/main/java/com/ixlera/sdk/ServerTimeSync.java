/*
 * Tracks how far the device clock differs from the server clock and shifts local dates by that
 * amount. syncWithServer blocks its caller while it fetches the server time and stores server time
 * minus local time. adjustToServerTime adds that offset.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import java.util.Date;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class ServerTimeSync {
    private static ServerTimeSync instance;
    private boolean synced = false;
    private long offsetMillis;
    private final ServerTimeApi apiService;
    private static boolean disabled;

    public ServerTimeSync() {
        apiService = TimeServiceFactory.create();
    }

    private void updateOffset(Date serverTime) {
        long localTime = System.currentTimeMillis();
        offsetMillis = serverTime.getTime() - localTime;
        synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * On failure, the old offset and synced flag stay as they were. Before any success the offset
     * is 0, so dates pass through unchanged.
     */
    public void syncWithServer() {
        try {
            Date serverTime = ((ServerTimeResponse) apiService.getServerTime().subscribeOn(Schedulers.io()).blockingFirst()).getServerTime();
            updateOffset(serverTime);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug(this, "Failed to get server time: " + e.getMessage());
        }
    }

    /**
     * Example: server 10000 ms against local 9000 ms gives offset 1000, so 20000 becomes 21000.
     * Returns null while the static disabled flag is set, and for the epoch date.
     */
    public Date adjustToServerTime(final Date localTime) {
        if (disabled) {
            return null;
        }
        if (!localTime.equals(new Date(0))) {
            return new Date(localTime.getTime() + offsetMillis);
        }
        return null;
    }

    public static void setDisabled(boolean disabled) {
        ServerTimeSync.disabled = disabled;
    }

    public static ServerTimeSync getInstance() {
        if (instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

}
