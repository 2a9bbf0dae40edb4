package com.ixlera.sdk.core.net;

import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.error.ApiError;

/**
 * An API call without a result; nothing is sent until execute.
 */
public interface IApiCall {

    void execute(ActionListener onSuccess, DataActionListener<ApiError> onError);
}
