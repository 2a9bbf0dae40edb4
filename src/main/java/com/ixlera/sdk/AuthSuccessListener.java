package com.ixlera.sdk;

/**
 * Told of a successful API call, with its result.
 */
public interface AuthSuccessListener<T> {

    void onSuccess(T data);
}
