package com.ixlera.sdk.injector.net.model;

/**
 * What a message's action does, by its code in the payload.
 */
public enum ActionType {
    DEEP_LINK("DEEP_LINK"),
    OPEN_URL("OPEN_URL");

    private final String code;

    ActionType(String code) {
        this.code = code;
    }

    /**
     * Null for a missing or unknown code.
     */
    public static ActionType getActionType(String code) {
        for (ActionType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
