/*
 * Retrofit declaration of a GET to v4/server/time, emitted as an RxJava Observable of
 * ServerTimeResponse.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;

public interface ServerTimeApi2 {
    @GET("v4/server/time")
    Observable<ServerTimeResponse> getServerTime();
}
