/*
 * Wraps the incoming observable of throwables in an ObservableDelay on the computation scheduler.
 * The minute unit and the scheduler are null-checked first, so a null fails with its message
 * before the operator is built.
 */
package app.reservation2

import java.util.Objects
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableDelay
import io.reactivex.rxjava3.schedulers.Schedulers

object DelayedErrorFunction : Function<Observable<Throwable>, Any> {
    override fun apply(throwable: Observable<Throwable>): Any {
        val unit = TimeUnit.MINUTES
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        return ObservableDelay(throwable, scheduler)
    }
}
