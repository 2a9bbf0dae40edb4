package com.ixlera.sdk.core.types.model;

import com.ixlera.sdk.core.types.enums.MessagingServiceType;

/**
 * What the SDK is initialized with: the client's API key, the push service and the debug mode.
 */
public class InitializationConfig {

    private final String apiKey;
    private final MessagingServiceType messagingService;
    private final boolean debugMode;

    public InitializationConfig(String apiKey, MessagingServiceType messagingService, boolean debugMode) {
        this.apiKey = apiKey;
        this.messagingService = messagingService;
        this.debugMode = debugMode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public MessagingServiceType getMessagingService() {
        return messagingService;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
