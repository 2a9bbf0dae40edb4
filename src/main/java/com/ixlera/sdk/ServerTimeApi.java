/*
 * Fetches the server's current time as a ServerTimeResponse.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import io.reactivex.rxjava3.core.Observable;

public interface ServerTimeApi {
    Observable<ServerTimeResponse> getServerTime();
}
