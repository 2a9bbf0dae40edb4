/*
 * Wraps the parameters of a recommendation request. No getter exposes them.
 */
package com.ixlera.sdk.content.model.recommendation;

import java.util.HashMap;

/**
 * Body of the recommendation generation.
 */
public class RecommendationRequestBody {

    private final HashMap<String, Object> params;

    public RecommendationRequestBody(HashMap<String, Object> params) {
        this.params = params;
    }
}
