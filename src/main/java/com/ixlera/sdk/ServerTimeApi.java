package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import ma.Single;

/**
 * Fetches the server's time. Takes no arguments.
 */
public interface ServerTimeApi {
    Single<ServerTimeResponse> getServerTime();
}
