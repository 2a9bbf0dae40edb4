package com.ixlera.sdk;

import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import java.util.HashMap;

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
    @iq.o_2("schema-service/v2/documents/{slug}/generate")
    ma.j_2<Document> generateDocument(@iq.s_2("slug") String slug, @iq.a_2 HashMap<String, Object> payload);

    /**
     * Same path template as generateDocument, but with a different annotation and no request body;
     * only the slug is sent.
     */
    @iq.f_2("schema-service/v2/documents/{slug}/generate")
    ma.j_2<Document> getDocument(@iq.s_2("slug") String slug);

    /**
     * Used for documents generation.
     *
     * @param slug Recommendation slug.
     * @param body A {@link RecommendationRequestBody} for the data used.
     * @return {@link RecommendationResponse} with suggested items.
     */
    @iq.o_2("schema-service/v2/documents/{slug}/generate")
    ma.j_2<RecommendationResponse> generateRecommendation(@iq.s_2("slug") String slug, @iq.a_2 RecommendationRequestBody body);

    /**
     * Used for documents generation.
     *
     * @param slug    Recommendation slug.
     * @param payload A map of strings with its values.
     * @return {@link RecommendationResponse} with suggested items.
     */
    @iq.o_2("schema-service/v2/documents/{slug}/generate")
    ma.j_2<RecommendationResponse> generateRecommendationFromParams(@iq.s_2("slug") String slug, @iq.a_2 HashMap<String, Object> payload);

    /**
     * The path placeholder is named feedSlug although the Java parameter is slug. The annotation
     * value, not the parameter name, must match the placeholder. Screen views use the v3 path
     * while documents use v2.
     */
    @iq.f_2("schema-service/v3/screen-views/{feedSlug}/generate")
    ma.j_2<ScreenView> getScreenView(@iq.s_2("feedSlug") String slug);

    /**
     * Used for screen views generation.
     *
     * @param slug Screen view slug.
     * @param payload A {@link ScreenViewRequestBody} for the data used.
     * @return Generated {@link ScreenView}.
     * @see ScreenView
     */
    @iq.o_2("schema-service/v3/screen-views/{feedSlug}/generate")
    ma.j_2<ScreenView> generateScreenView(@iq.s_2("feedSlug") String slug, @iq.a_2 ScreenViewRequestBody payload);
}
