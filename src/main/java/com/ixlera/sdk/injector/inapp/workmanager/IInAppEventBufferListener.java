package com.ixlera.sdk.injector.inapp.workmanager;

/**
 * Told when an event has been buffered.
 */
public interface IInAppEventBufferListener {

    void onEventAddedWorkFinished();
}
