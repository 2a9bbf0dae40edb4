package com.ixlera.sdk.promotions.model.promotion;

/**
 * What identifies a promotion to (de)activate: its code or its uuid.
 */
public enum PromotionActivationKey {
    CODE("code"),
    UUID("uuid");

    private final String key;

    PromotionActivationKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
