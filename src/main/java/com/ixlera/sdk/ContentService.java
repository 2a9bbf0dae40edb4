package com.ixlera.sdk;

import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import java.util.HashMap;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Used for content services, such as recommendations, screen views and documents.
 */
public interface ContentService {

    /**
     * Used for documents generation.
     *
     * @param slug    Document slug.
     * @param payload A map of strings with its values.
     * @return Generated {@link Document} for this request.
     * @see Document
     */
    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<Document> generateDocument(@Path("slug") String slug, @Body HashMap<String, Object> payload);

    /**
     * Same path template as generateDocument, but with a different annotation and no request body;
     * only the slug is sent.
     */
    @GET("schema-service/v2/documents/{slug}/generate")
    Observable<Document> getDocument(@Path("slug") String slug);

    /**
     * Used for documents generation.
     *
     * @param slug Recommendation slug.
     * @param body A {@link RecommendationRequestBody} for the data used.
     * @return {@link RecommendationResponse} with suggested items.
     */
    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> generateRecommendation(@Path("slug") String slug, @Body RecommendationRequestBody body);

    /**
     * Used for documents generation.
     *
     * @param slug    Recommendation slug.
     * @param payload A map of strings with its values.
     * @return {@link RecommendationResponse} with suggested items.
     */
    @POST("schema-service/v2/documents/{slug}/generate")
    Observable<RecommendationResponse> generateRecommendationFromParams(@Path("slug") String slug, @Body HashMap<String, Object> payload);

    /**
     * The path placeholder is named feedSlug although the Java parameter is slug. The annotation
     * value, not the parameter name, must match the placeholder. Screen views use the v3 path
     * while documents use v2.
     */
    @GET("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> getScreenView(@Path("feedSlug") String slug);

    /**
     * Used for screen views generation.
     *
     * @param slug Screen view slug.
     * @param payload A {@link ScreenViewRequestBody} for the data used.
     * @return Generated {@link ScreenView}.
     * @see ScreenView
     */
    @POST("schema-service/v3/screen-views/{feedSlug}/generate")
    Observable<ScreenView> generateScreenView(@Path("feedSlug") String slug, @Body ScreenViewRequestBody payload);
}
