package com.ixlera.sdk;

import bf.ResponseBody;

import com.ixlera.sdk.event.Event;

import fq.Response;

import java.util.List;

import ma.Single;

public interface EventSendApi {

    /**
     * Emits the full Response around the body instead of the body alone, so callers get the
     * response object too.
     */
    Single<Response<ResponseBody>> sendEvents(List<Event> payload);

}
