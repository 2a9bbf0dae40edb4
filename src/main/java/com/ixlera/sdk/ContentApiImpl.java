/*
 * Exposes content requests for screen views, recommendations and documents by pairing each
 * ContentApi method with one ContentService call through the inherited api. Every method waits on
 * refresher.getSession() and flat-maps each emission into its request, ignoring the emitted value.
 * No request starts before that stream emits, and an error from it reaches the caller instead. One
 * instance is built on demand by getInstance.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.content.model.document.Document;
import com.ixlera.sdk.content.model.document.DocumentApiQuery;
import com.ixlera.sdk.content.model.recommendation.RecommendationRequestBody;
import com.ixlera.sdk.content.model.recommendation.RecommendationResponse;
import com.ixlera.sdk.content.model.screenview.ScreenView;
import com.ixlera.sdk.content.model.screenview.ScreenViewApiQuery;
import com.ixlera.sdk.content.model.screenview.ScreenViewRequestBody;

import java.util.HashMap;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class ContentApiImpl extends BaseService<ContentService> implements ContentApi {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ContentApi instance;

    private ContentApiImpl() {
        // Hands BaseService the NetworkModule rest client, null and ContentService.class; api and
        // refresher used below are inherited from there.
        super(NetworkModule.provideRestClient(), null, ContentService.class);
    }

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
    public Observable<ScreenView> getScreenViews(final ScreenViewApiQuery query) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ScreenView>>() {
            @Override
            public ObservableSource<ScreenView> apply(AccountManager accountManager) throws Exception {
                // query.getParams() is read when the session emits, not when this method is
                // called; a null query throws inside apply, and flatMap delivers that as onError.
                ScreenViewRequestBody body = new ScreenViewRequestBody(query.getParams());
                return api.generateScreenView(query.getFeedSlug(), body);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ScreenView> getScreenView(final String feed) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ScreenView>>() {
            @Override
            public ObservableSource<ScreenView> apply(AccountManager accountManager) throws Exception {
                // Fetches the screen view for the slug with a GET and no body.
                return api.getScreenView(feed);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<RecommendationResponse> getRecommendations(final String feed, final RecommendationRequestBody body) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<RecommendationResponse>>() {
            @Override
            public ObservableSource<RecommendationResponse> apply(AccountManager accountManager) throws Exception {
                // The body is sent unchanged to the recommendation endpoint for the feed slug.
                return api.generateRecommendation(feed, body);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<RecommendationResponse> getRecommendationsWithParams(final String feedSlug, final HashMap<String, Object> queryParams) {

        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<RecommendationResponse>>() {
            @Override
            public ObservableSource<RecommendationResponse> apply(AccountManager accountManager) throws Exception {
                // The map goes out as the JSON body of a POST, per ContentService's @Body, so each
                // entry becomes a body field.
                return api.generateRecommendationFromParams(feedSlug, queryParams);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Document> getDocuments(final DocumentApiQuery documentQuery) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<Document>>() {
            @Override
            public ObservableSource<Document> apply(AccountManager accountManager) throws Exception {
                // Slug and payload are read from documentQuery at emission time and used as the
                // path segment and request body.
                return api.generateDocument(documentQuery.getFeedSlug(), documentQuery.getPayload());
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Document> getDocument(final String feedSlug) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<Document>>() {
            @Override
            public ObservableSource<Document> apply(AccountManager accountManager) throws Exception {
                // GET variant: no payload, only the slug in the path.
                return api.getDocument(feedSlug);
            }
        });
    }
}
