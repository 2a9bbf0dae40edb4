package com.ixlera.sdk.promotions.model.promotion;

import java.util.Map;

/**
 * One promotion of the client.
 */
public class SinglePromotionResponse {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }
}
