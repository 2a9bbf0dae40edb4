/*
 * Gson reads the definitions into data; when the field is missing, the list stays empty, not null.
 */
package com.ixlera.sdk.injector.inapp.net.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's in-app message definitions.
 */
public class DefinitionSegments {

    private List<InAppDefinition> data = new ArrayList<>();

    public List<InAppDefinition> getData() {
        return data;
    }
}
