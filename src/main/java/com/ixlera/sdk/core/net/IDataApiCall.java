package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

/**
 * An API call with a result; nothing is sent until execute.
 */
public interface IDataApiCall<T> {

    void execute(DataActionListener<T> onSuccess, DataActionListener<ApiError> onError);
}
