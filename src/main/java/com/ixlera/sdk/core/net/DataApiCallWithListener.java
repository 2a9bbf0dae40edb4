/*
 * Adds a result hook to BasicDataApiCall: the request's first value goes to successListener and
 * then to the caller's onSuccess. A failure, or completing with no value, reaches only the
 * caller's onError, because BasicDataApiCall has no failure hook.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.AuthSuccessListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * A BasicDataApiCall whose result is first handled by the SDK's own listener.
 */
public class DataApiCallWithListener<T> extends BasicDataApiCall<T> {

    private final AuthSuccessListener<T> successListener;

    public DataApiCallWithListener(Observable<T> request, AuthSuccessListener<T> successListener) {
        super(request);
        this.successListener = successListener;
    }

    public DataApiCallWithListener(Single<T> request, AuthSuccessListener<T> successListener) {
        this(request.toObservable(), successListener);
    }

    @Override
    protected void onSucceeded(T data) {
        successListener.onSuccess(data);
    }
}
