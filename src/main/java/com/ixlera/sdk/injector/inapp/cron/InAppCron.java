package com.ixlera.sdk.injector.inapp.cron;

import com.ixlera.sdk.BaseStore;
import com.ixlera.sdk.Clock;

/**
 * The time limit between two downloads of in-app definitions.
 */
public class InAppCron extends BaseStore {

    static final long TIME_LIMIT_MILLIS = 15L * 60 * 1000;
    private static final String KEY_NEXT_CHECK = "inapp.next_definitions_check";

    /**
     * Starts the limit from now.
     */
    public void prepareTimeLimit() {
        sharedPreferences.edit().putLong(KEY_NEXT_CHECK, Clock.now().getTime() + TIME_LIMIT_MILLIS).apply();
    }

    public boolean isTimeLimitPassed() {
        return Clock.now().getTime() >= sharedPreferences.getLong(KEY_NEXT_CHECK, 0L);
    }
}
