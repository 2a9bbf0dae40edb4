/*
 * Declares the Retrofit call that posts a batch of tracked events as one JSON list.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's endpoint for tracked events.
 */
public interface TrackerApi {

    /**
     * Wrapping the body in Response keeps the HTTP status, so the caller can inspect non-2xx
     * replies instead of only receiving an error.
     */
    @POST("v4/events")
    Observable<Response<ResponseBody>> sendEvents(@Body List<Event> events);
}
