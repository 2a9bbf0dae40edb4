package com.ixlera.sdk;

import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;

import iq.f_2;
import ma.j_2;

public interface ServerTimeApi2 {
    /**
     * Response is a ServerTimeResponse, whose getServerTime() returns a Date.
     */
    @f_2("v4/server/time")
    j_2<ServerTimeResponse> getServerTime();
}
