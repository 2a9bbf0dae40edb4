package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The schedulers API calls run and report on.
 */
public interface SchedulerSource {

    Scheduler getMainScheduler();

    Scheduler getIoScheduler();
}
