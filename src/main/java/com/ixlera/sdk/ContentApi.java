/*
 * Looks up screen views, recommendations and documents, each returned as an Observable of its
 * model. Screen views and documents can be fetched as a filtered set through a query object or
 * singly by identifier. Recommendations for an identifier take either a typed request body or a
 * free-form map of parameters.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * Content Api
 */
public interface ContentApi {

    Observable<ScreenView> getScreenViews(ScreenViewApiQuery screenViewApiQuery);

    Observable<ScreenView> getScreenView(String identifier);

    Observable<RecommendationResponse> getRecommendations(String identifier, RecommendationRequestBody recommendationRequestBody);

    Observable<RecommendationResponse> getRecommendationsWithParams(String identifier, HashMap<String, Object> queryMap);

    Observable<Document> getDocuments(DocumentApiQuery documentApiQuery);

    Observable<Document> getDocument(String documentID);

}
