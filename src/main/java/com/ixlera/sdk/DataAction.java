package com.ixlera.sdk;

import com.ixlera.sdk.injector.net.model.ActionType;

/**
 * An action that content carries: what it does and its link.
 */
public class DataAction {

    private final ActionType type;
    private final String value;

    public DataAction(ActionType type, String value) {
        this.type = type;
        this.value = value;
    }

    public ActionType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
