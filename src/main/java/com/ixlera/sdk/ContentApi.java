package com.ixlera.sdk;

import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;

import java.util.HashMap;

import ma.Single;

/**
 * Content Api
 */
public interface ContentApi {

    Single<ScreenView> getScreenViews(ScreenViewApiQuery screenViewApiQuery);

    Single<ScreenView> getScreenView(String identifier);

    Single<RecommendationResponse> getRecommendations(String identifier, RecommendationRequestBody recommendationRequestBody);

    /**
     * getRecommendations sends a request body, while this variant passes the parameters as a map
     * of values.
     */
    Single<RecommendationResponse> getRecommendationsWithParams(String identifier, HashMap<String, Object> queryMap);

    Single<Document> getDocuments(DocumentApiQuery documentApiQuery);

    /**
     * Fetches one document by its id. getDocuments instead takes a query object.
     */
    Single<Document> getDocument(String documentID);

}
