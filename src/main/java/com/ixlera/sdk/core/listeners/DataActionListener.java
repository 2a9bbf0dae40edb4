package com.ixlera.sdk.core.listeners;

/**
 * Told that an action completed, with its data.
 */
public interface DataActionListener<T> {

    void onDataAction(T data);
}
