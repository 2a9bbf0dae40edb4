package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Runs the request on execute: onSuccess with its first result, onError with its failure (also
 * when it completes without a result).
 */
public class BasicDataApiCall<T> implements IDataApiCall<T> {

    protected final Observable<T> request;

    public BasicDataApiCall(Observable<T> request) {
        this.request = request;
    }

    public BasicDataApiCall(Single<T> request) {
        this(request.toObservable());
    }

    @Override
    public void execute(final DataActionListener<T> onSuccess, final DataActionListener<ApiError> onError) {
        request.firstOrError().subscribe(
                data -> {
                    onSucceeded(data);
                    onSuccess.onDataAction(data);
                },
                throwable -> onError.onDataAction(new ApiError(throwable)));
    }

    /**
     * Runs before the caller's onSuccess.
     */
    protected void onSucceeded(T data) {
    }
}
