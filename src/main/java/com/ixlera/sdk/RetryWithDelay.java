package com.ixlera.sdk;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import ab.b_2;
import ma.j_2;
import util.function.d_2;
import ya.l0_2;

/**
 * Retry handler that waits delayMillis before each retry and passes the error on once attempts
 * reach maxRetries.
 */
public class RetryWithDelay implements d_2<j_2<? extends Throwable>, j_2<?>> {

    private final int maxRetries;
    private final int delayMillis;
    /**
     * Not reset between errors, so one instance has a fixed retry budget for its whole life.
     */
    private int attempts;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.attempts = 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public j_2<?> apply(j_2<? extends Throwable> throwableObservable) {
        return throwableObservable.g(new d_2<Throwable, j_2<?>>() {
            @Override
            public j_2<?> apply(Throwable throwable) {
                // Pre-increment gives maxRetries minus one retries. With maxRetries 3, the first
                // two errors are retried and the third is emitted. With 1, nothing is retried.
                if(++attempts < maxRetries) {
                    long delay = delayMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    b_2 scheduler = kb.a_2.b;
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // delayed timer that triggers the next retry
                    return new l0_2(Math.max(delay, 0L), scheduler);
                }
                return j_2.e(throwable);
            }
        });
    }
}
