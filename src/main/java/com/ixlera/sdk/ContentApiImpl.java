package com.ixlera.sdk;

import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import java.util.HashMap;

/**
 * Each request is built inside a callback's apply, so it is sent only when apply runs. The
 * callback argument is unused.
 */
public class ContentApiImpl extends TripDestinationPresenterImpl<ContentService> implements ContentApi {

    private static ContentApi instance;

    private ContentApiImpl() {
        super(ClientFactory.i(), null, ContentService.class);
    }

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static ContentApi getInstance() {
        if (instance == null) {
            instance = new ContentApiImpl();
        }
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ma.j_2<ScreenView> getScreenViews(final ScreenViewApiQuery query) {
        return refresher.e().g(new pa.d_2<AccountManager, ma.m_2<ScreenView>>() {
            @Override
            public ma.m_2<ScreenView> apply(AccountManager accountManager) throws Exception {
                // query is read only inside apply, so a null query fails there rather than when
                // getScreenViews is called. A fresh ScreenViewRequestBody is built from
                // getParams() on every invocation.
                ScreenViewRequestBody body = new ScreenViewRequestBody(query.getParams());
                return api.generateScreenView(query.getFeedSlug(), body);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ma.j_2<ScreenView> getScreenView(final String feed) {
        return refresher.e().g(new pa.d_2<AccountManager, ma.m_2<ScreenView>>() {
            @Override
            public ma.m_2<ScreenView> apply(AccountManager accountManager) throws Exception {
                return api.getScreenView(feed);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ma.j_2<RecommendationResponse> getRecommendations(final String feed, final RecommendationRequestBody body) {
        return refresher.e().g(new pa.d_2<AccountManager, ma.m_2<RecommendationResponse>>() {
            @Override
            public ma.m_2<RecommendationResponse> apply(AccountManager accountManager) throws Exception {
                return api.generateRecommendation(feed, body);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ma.j_2<RecommendationResponse> getRecommendationsWithParams(final String feedSlug, final HashMap<String, Object> queryParams) {

        return refresher.e().g(new pa.d_2<AccountManager, ma.m_2<RecommendationResponse>>() {
            @Override
            public ma.m_2<RecommendationResponse> apply(AccountManager accountManager) throws Exception {
                // The map is captured by reference, so changes made to it before apply runs reach
                // the API call. It is sent as the request body on the same path as
                // getRecommendations.
                return api.generateRecommendationFromParams(feedSlug, queryParams);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ma.j_2<Document> getDocuments(final DocumentApiQuery documentQuery) {
        return refresher.e().g(new pa.d_2<AccountManager, ma.m_2<Document>>() {
            @Override
            public ma.m_2<Document> apply(AccountManager accountManager) throws Exception {
                // documentQuery is dereferenced only inside apply, so a null query fails at that
                // point, not at the call.
                return api.generateDocument(documentQuery.getFeedSlug(), documentQuery.getPayload());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ma.j_2<Document> getDocument(final String feedSlug) {
        return refresher.e().g(new pa.d_2<AccountManager, ma.m_2<Document>>() {
            @Override
            public ma.m_2<Document> apply(AccountManager accountManager) throws Exception {
                return api.getDocument(feedSlug);
            }
        });
    }
}
