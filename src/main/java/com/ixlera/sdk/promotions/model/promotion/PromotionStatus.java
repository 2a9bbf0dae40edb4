package com.ixlera.sdk.promotions.model.promotion;

/**
 * Status of a promotion, by its name in the API; UNKNOWN for any other.
 */
public enum PromotionStatus {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    REDEEMED("REDEEMED"),
    EXPIRED("EXPIRED"),
    UNKNOWN("UNKNOWN");

    private final String status;

    PromotionStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public static PromotionStatus getByPromotionStatus(String status) {
        for (PromotionStatus value : values()) {
            if (value.status.equals(status)) {
                return value;
            }
        }
        return UNKNOWN;
    }
}
