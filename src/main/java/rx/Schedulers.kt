package rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The request subscribes on the io scheduler and its result is observed on [observeScheduler]
 * (the Android main thread at the call sites). Callers pass the request as source and upstream.
 */
fun <T : Any> withSchedulers(source: Single<T>, upstream: Single<T>, observeScheduler: Scheduler): Single<T> =
    upstream.subscribeOn(Schedulers.io()).observeOn(observeScheduler)
