/*
 * Adds a failure hook to ApiCallWithSuccessListener: when the request fails, BasicApiCall.execute
 * calls onFailed, which hands the ApiError to errorListener, and only then calls the caller's
 * onError. Success still reaches successListener before the caller's onSuccess.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.ApiErrorListener;
import com.ixlera.sdk.SuccessListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * A BasicApiCall whose success and failure are first handled by the SDK's own listeners.
 */
public class ApiCallWithErrorListener<T> extends ApiCallWithSuccessListener<T> {

    private final ApiErrorListener errorListener;

    public ApiCallWithErrorListener(Observable<T> request, SuccessListener successListener, ApiErrorListener errorListener) {
        super(request, successListener);
        this.errorListener = errorListener;
    }

    public ApiCallWithErrorListener(Single<T> request, SuccessListener successListener, ApiErrorListener errorListener) {
        this(request.toObservable(), successListener, errorListener);
    }

    @Override
    protected void onFailed(ApiError apiError) {
        // errorListener has to be non-null, or this throws before the caller's onError runs.
        errorListener.onError(apiError);
    }
}
