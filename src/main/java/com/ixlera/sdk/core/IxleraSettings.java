package com.ixlera.sdk.core;

import com.ixlera.sdk.DoNotTrackChangedEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's settings, in groups: the SDK as a whole, event tracking and in-app messaging.
 */
public class IxleraSettings {

    public final Sdk sdk = new Sdk();
    public final Tracker tracker = new Tracker();
    public final InAppMessaging inAppMessaging = new InAppMessaging();

    public static class Sdk {

        /**
         * With a changed API key the session is destroyed when true; otherwise it expires.
         */
        public boolean shouldDestroySessionOnApiKeyChange = false;

        private boolean doNotTrack = false;
        private boolean sdkEnabled = true;
        private final List<String> sslPinningPins = new ArrayList<>();

        public boolean getDoNotTrack() {
            return doNotTrack;
        }

        /**
         * A change is announced with DoNotTrackChangedEvent.
         */
        public void setDoNotTrack(boolean doNotTrack) {
            if (this.doNotTrack != doNotTrack) {
                this.doNotTrack = doNotTrack;
                DoNotTrackChangedEvent.getInstance().post(doNotTrack);
            }
        }

        public boolean isSDKEnabled() {
            return sdkEnabled;
        }

        public void setSDKEnabled(boolean sdkEnabled) {
            this.sdkEnabled = sdkEnabled;
        }

        /**
         * Pins ("sha256/...") for a backend other than the SDK's own hosts.
         */
        public List<String> getSSLPinningPin() {
            return sslPinningPins;
        }
    }

    public static class Tracker {

        /**
         * Stored events are sent once this many have gathered.
         */
        public int minBatchSize = 10;

        /**
         * Stored events are also sent this long after the first of them was stored.
         */
        public long sendingDelayMillis = 10_000;
    }

    public static class InAppMessaging {

        public boolean checkGlobalControlGroupsOnDefinitionsFetch = false;
        public boolean shouldSendInAppCappingEvent = false;

        /**
         * Milliseconds a message may take to load before its loading is stopped.
         */
        public long renderingTimeout = 15_000;

        private String contentBaseUrl = null;

        /**
         * The base URL relative links in a message resolve against; null for none.
         */
        public String getContentBaseUrl() {
            return contentBaseUrl;
        }
    }
}
