package com.ixlera.sdk.injector.inapp.net.model.variant;

/**
 * A variant that shows a message, or one that marks its clients as a control group.
 */
public enum VariantType {
    DEFAULT,
    CONTROL_GROUP
}
