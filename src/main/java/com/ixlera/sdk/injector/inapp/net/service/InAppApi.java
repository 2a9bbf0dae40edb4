/*
 * Retrofit declaration of the in-app endpoints, each passing the client's uuid as the uuid query
 * parameter. Definitions are fetched with a GET. Segment checks, control-group checks and
 * rendering POST their argument as the request body. Each returns an RxJava 3 Observable, which
 * InAppWebService wraps per call.
 */
package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's in-app endpoints; each names the client by its uuid.
 */
public interface InAppApi {

    @GET("v4/in-app/definitions")
    Observable<DefinitionSegments> getDefinitions(@Query("uuid") String uuid);

    @POST("v4/in-app/segments")
    Observable<CheckAbxAndSegment> checkAbxAndSegments(@Query("uuid") String uuid, @Body CheckAbxAndSegmentPayload payload);

    /**
     * The whole list of group uuids is the request body.
     */
    @POST("v4/in-app/global-control-groups")
    Observable<CheckGlobalControlGroup> checkGlobalControlGroups(@Query("uuid") String uuid, @Body List<String> controlGroupUuids);

    /**
     * Retrofit leaves a null query value out, so a null isTest sends no test parameter, while
     * false sends test=false.
     */
    @POST("v4/in-app/render")
    Observable<RenderJinja> render(@Query("uuid") String uuid, @Query("test") Boolean isTest, @Body RenderJinjaOrCheckSegmentPayload payload);
}
