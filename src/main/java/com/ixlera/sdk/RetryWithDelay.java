/*
 * Serves as the handler that RxJava's retryWhen expects. Each error from the source is counted.
 * While the count stays below maxRetries, the error is answered with a timer that fires after
 * delayMillis on the computation scheduler to resubscribe; otherwise the error passes downstream.
 */
package com.ixlera.sdk;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final int delayMillis;
    private int attempts;

    public RetryWithDelay(final int maxRetries, final int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.attempts = 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable<?> apply(Observable<? extends Throwable> throwableObservable) {
        return throwableObservable.flatMap(new Function<Throwable, Observable<?>>() {
            @Override
            public Observable<?> apply(Throwable throwable) {
                // attempts lives on the instance and is never reset, so chains sharing one
                // instance count their errors together. With maxRetries 3, the first two errors
                // schedule retries and the third is rethrown, giving three subscriptions in all. A
                // negative delay is clamped to 0.
                if(++attempts < maxRetries) {
                    long delay = delayMillis;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    Scheduler scheduler = Schedulers.computation();
                    Objects.requireNonNull(unit, "unit is null");
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // delayed timer that triggers the next retry
                    return new ObservableTimer(Math.max(delay, 0L), unit, scheduler);
                }
                return Observable.error(throwable);
            }
        });
    }
}
