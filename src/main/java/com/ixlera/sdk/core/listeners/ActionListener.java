package com.ixlera.sdk.core.listeners;

/**
 * Told that an action completed.
 */
public interface ActionListener {

    void onAction();
}
