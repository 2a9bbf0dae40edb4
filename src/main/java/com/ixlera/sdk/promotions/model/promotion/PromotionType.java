package com.ixlera.sdk.promotions.model.promotion;

/**
 * Type of a promotion, by its name in the API; UNKNOWN for any other.
 */
public enum PromotionType {
    GENERAL("GENERAL"),
    CUSTOM("CUSTOM"),
    MEMBERS_ONLY("MEMBERS_ONLY"),
    UNKNOWN("UNKNOWN");

    private final String type;

    PromotionType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static PromotionType getByPromotionType(String type) {
        for (PromotionType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
