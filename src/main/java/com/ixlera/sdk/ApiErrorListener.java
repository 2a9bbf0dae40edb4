package com.ixlera.sdk;

import com.ixlera.sdk.error.ApiError;

/**
 * Told of a failed API call.
 */
public interface ApiErrorListener {

    void onError(ApiError apiError);
}
