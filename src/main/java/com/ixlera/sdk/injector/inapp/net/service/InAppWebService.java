/*
 * Process-wide singleton that adapts the uuid-taking InAppApi to the uuid-free IInAppWebService.
 * Each method wraps its Retrofit call in Observable.defer, so Client.getUuid() is read when a
 * subscriber subscribes, not when the Observable is built. An Observable that is kept and
 * subscribed again after the uuid changes therefore calls the backend for the new client. The api
 * field used here is inherited from BaseService.
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.BaseService;
import com.ixlera.sdk.NetworkModule;
import com.ixlera.sdk.RestClient;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The in-app calls, made for the client's uuid at the time of the call.
 */
public class InAppWebService extends BaseService<InAppApi> implements IInAppWebService {

    private static IInAppWebService instance;

    private InAppWebService(RestClient restClient) {
        super(restClient, null, InAppApi.class);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. The rest client is
     * taken from NetworkModule once, on that first call.
     */
    public static synchronized IInAppWebService getInstance() {
        if (instance == null) {
            instance = new InAppWebService(NetworkModule.provideRestClient());
        }
        return instance;
    }

    @Override
    public Observable<DefinitionSegments> getDefinitions() {
        // Without defer, the uuid would be read once when the Observable is created, and every
        // later subscription would reuse it.
        return Observable.defer(() -> api.getDefinitions(Client.getUuid()));
    }

    @Override
    public Observable<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload) {
        return Observable.defer(() -> api.checkAbxAndSegments(Client.getUuid(), payload));
    }

    @Override
    public Observable<CheckGlobalControlGroup> checkGlobalControlGroup(List<String> controlGroupUuids) {
        return Observable.defer(() -> api.checkGlobalControlGroups(Client.getUuid(), controlGroupUuids));
    }

    @Override
    public Observable<RenderJinja> renderJinjaOrForceCheckSegment(Boolean isTest, RenderJinjaOrCheckSegmentPayload payload) {
        // isTest is forwarded unchanged, so null and false, which both mean a campaign message,
        // reach the backend differently: null omits the parameter.
        return Observable.defer(() -> api.render(Client.getUuid(), isTest, payload));
    }
}
