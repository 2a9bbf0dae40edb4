/*
 * Adds a success hook to BasicApiCall: once the request completes, execute calls onSucceeded,
 * which tells successListener, and then calls the caller's onSuccess. Failures pass through
 * unchanged.
 */
package com.ixlera.sdk.core.net;

import com.ixlera.sdk.SuccessListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * A BasicApiCall whose success is first handled by the SDK's own listener.
 */
public class ApiCallWithSuccessListener<T> extends BasicApiCall<T> {

    private final SuccessListener successListener;

    public ApiCallWithSuccessListener(Observable<T> request, SuccessListener successListener) {
        super(request);
        this.successListener = successListener;
    }

    /**
     * The Single becomes an Observable that completes after its one value, which BasicApiCall
     * drops.
     */
    public ApiCallWithSuccessListener(Single<T> request, SuccessListener successListener) {
        this(request.toObservable(), successListener);
    }

    @Override
    protected void onSucceeded() {
        successListener.onSuccess();
    }
}
