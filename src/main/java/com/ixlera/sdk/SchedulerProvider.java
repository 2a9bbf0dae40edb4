package com.ixlera.sdk;

import ma.o_2;

/**
 * Main scheduler is la.a_2.a() and IO scheduler is kb.a_2.c, the same pair SessionManager uses.
 */
public class SchedulerProvider implements SchedulerSource {

    @Override
    public o_2 getMainScheduler() {
        return la.a_2.a();
    }

    @Override
    public o_2 getIoScheduler() {
        return kb.a_2.c;
    }
}
