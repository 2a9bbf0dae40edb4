package com.ixlera.sdk.injector.inapp.ui;

import java.util.Locale;

/**
 * The layouts a message can take.
 */
public enum InAppTemplate {
    FULLSCREEN,
    MODAL,
    TOP_BAR,
    BOTTOM_BAR,
    UNKNOWN;

    /**
     * By name, any case (e.g. "top_bar"); UNKNOWN, which is not shown, for anything else.
     */
    public static InAppTemplate getInAppTemplateByString(String template) {
        if (template != null) {
            for (InAppTemplate value : values()) {
                if (value.name().equals(template.toUpperCase(Locale.US))) {
                    return value;
                }
            }
        }
        return UNKNOWN;
    }
}
