/*
 * Holds the recommended items as a list of maps.
 */
package com.ixlera.sdk.content.model.recommendation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The recommended items.
 */
public class RecommendationResponse {

    /**
     * Starts as an empty list, so an object whose data is never set returns an empty list, not
     * null.
     */
    private List<Map<String, Object>> data = new ArrayList<>();

    public List<Map<String, Object>> getData() {
        return data;
    }
}
