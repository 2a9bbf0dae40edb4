package com.ixlera.sdk;

/**
 * Told of a successful API call.
 */
public interface SuccessListener {

    void onSuccess();
}
