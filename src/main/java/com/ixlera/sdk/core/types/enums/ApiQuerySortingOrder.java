package com.ixlera.sdk.core.types.enums;

/**
 * Sorting order of a list query, by its name in the API.
 */
public enum ApiQuerySortingOrder {
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String order;

    ApiQuerySortingOrder(String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    /**
     * Null for an order the API does not know.
     */
    public static ApiQuerySortingOrder getBySortingOrder(String order) {
        for (ApiQuerySortingOrder value : values()) {
            if (value.order.equals(order)) {
                return value;
            }
        }
        return null;
    }
}
