package com.ixlera.sdk;

/**
 * Ids of the notification channels the SDK's pushes are shown in.
 */
public class NotificationChannelIds {

    private static NotificationChannelIds instance;

    public static synchronized NotificationChannelIds getInstance() {
        if (instance == null) {
            instance = new NotificationChannelIds();
        }
        return instance;
    }

    public String getDefaultChannelId() {
        return "ixlera_default_channel";
    }

    public String getAlternateChannelId() {
        return "ixlera_alternate_channel";
    }
}
