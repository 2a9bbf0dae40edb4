/*
 * Serializes an InAppDefinition to JSON text and parses it back with the SDK-wide Gson instance,
 * so a definition can be kept as text. A null input gives null in both directions.
 */
package com.ixlera.sdk.injector.inapp.persistence.storage.definitions;

import com.ixlera.sdk.ApiConfigurationImpl;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;

/**
 * Definitions are stored as the JSON the backend sent.
 */
public class InAppDefinitionConverter {

    public String inAppDetailsToString(InAppDefinition definition) {
        return definition == null ? null : ApiConfigurationImpl.getInstance().getGson().toJson(definition);
    }

    public InAppDefinition stringToInAppDetails(String json) {
        return json == null ? null : ApiConfigurationImpl.getInstance().getGson().fromJson(json, InAppDefinition.class);
    }
}
