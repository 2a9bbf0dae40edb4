package account

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scheduler steps for the app's requests. Callers pass the request twice, as the source and as
 * its upstream; both name the same single, and the result is that single on the schedulers.
 */
object Observables {

    /** The request runs on the io scheduler and its result arrives on [observeScheduler]. */
    fun <T : Any> applySchedulers(source: Single<T>, upstream: Single<T>, observeScheduler: Scheduler): Single<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(observeScheduler)

    /** The result arrives on [observeScheduler]; the request keeps the scheduler it was given. */
    fun <T : Any> observeWith(source: Single<T>, upstream: Single<T>, observeScheduler: Scheduler): Single<T> =
        upstream.observeOn(observeScheduler)

    fun <T : Any> observeOn(source: Single<T>, upstream: Single<T>, observeScheduler: Scheduler): Single<T> =
        observeWith(source, upstream, observeScheduler)
}
