package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Runs the request on execute: onSuccess once it completes, onError with its failure. The result
 * itself is dropped.
 */
public class BasicApiCall<T> implements IApiCall {

    protected final Observable<T> request;

    public BasicApiCall(Observable<T> request) {
        this.request = request;
    }

    public BasicApiCall(Single<T> request) {
        this(request.toObservable());
    }

    @Override
    public void execute(final ActionListener onSuccess, final DataActionListener<ApiError> onError) {
        request.ignoreElements().subscribe(
                () -> {
                    onSucceeded();
                    onSuccess.onAction();
                },
                throwable -> {
                    ApiError apiError = new ApiError(throwable);
                    onFailed(apiError);
                    onError.onDataAction(apiError);
                });
    }

    /**
     * Runs before the caller's onSuccess.
     */
    protected void onSucceeded() {
    }

    /**
     * Runs before the caller's onError.
     */
    protected void onFailed(ApiError apiError) {
    }
}
