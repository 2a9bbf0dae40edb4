/*
 * Sends tracked events to the backend through one lazily created service built on the shared rest
 * client and TrackerApi, with no extra interceptors. sendEvents forwards the list unchanged and
 * returns the raw Retrofit Response, so callers check the status code themselves.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.event.Event;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Sends tracked events to the backend, in the client's session.
 */
public class EventSendService extends BaseService<TrackerApi> implements EventSendApi {

    private static EventSendApi instance;

    private EventSendService(RestClient restClient) {
        super(restClient, null, TrackerApi.class);
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized EventSendApi getInstance() {
        if (instance == null) {
            instance = new EventSendService(NetworkModule.provideRestClient());
        }
        return instance;
    }

    @Override
    public Observable<Response<ResponseBody>> sendEvents(List<Event> payload) {
        return api.sendEvents(payload);
    }
}
