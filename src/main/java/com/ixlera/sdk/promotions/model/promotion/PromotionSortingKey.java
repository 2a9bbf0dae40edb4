package com.ixlera.sdk.promotions.model.promotion;

/**
 * What promotions can be sorted by, by its name in the API.
 */
public enum PromotionSortingKey {
    PRIORITY("priority"),
    START_DATE("startDate"),
    EXPIRATION_DATE("expirationDate");

    private final String key;

    PromotionSortingKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Null for a key the API does not know.
     */
    public static PromotionSortingKey getByPromotionSortingKey(String key) {
        for (PromotionSortingKey value : values()) {
            if (value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }
}
