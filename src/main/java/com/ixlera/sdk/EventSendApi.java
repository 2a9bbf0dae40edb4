/*
 * Sends a batch of events and returns the full Retrofit Response, so callers can check the HTTP
 * status.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;

import com.ixlera.sdk.event.Event;


import java.util.List;


public interface EventSendApi {

    Observable<Response<ResponseBody>> sendEvents(List<Event> payload);

}
