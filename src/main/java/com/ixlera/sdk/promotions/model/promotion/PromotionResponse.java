package com.ixlera.sdk.promotions.model.promotion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page of the client's promotions, with meta data when asked for.
 */
public class PromotionResponse {

    private List<Map<String, Object>> data = new ArrayList<>();
    private Map<String, Object> meta;

    public List<Map<String, Object>> getData() {
        return data;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }
}
