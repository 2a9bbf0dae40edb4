package app.errormap

import app.maintenance.DialogHost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes to the single with the default failure handling: errors are mapped to [Failure] by
 * [HttpFailureMapper], which shows API errors on [target] and passes the failure to [onFailure].
 */
fun <T : Any> Single<T>.subscribeWithFailureDefaults(
    target: DialogHost?,
    onSuccess: (T) -> Unit = NoOpConsumer,
    onFailure: ((Failure) -> Unit)? = null,
): Disposable {
    val errorMapper = HttpFailureMapper(target, false, onFailure)
    return subscribe({ onSuccess(it) }, { errorMapper(it) })
}

/**
 * Subscribes to the completable with the default failure handling of [HttpFailureMapper], like
 * [subscribeWithFailureDefaults].
 */
fun Completable.completeWithFailure(
    target: DialogHost?,
    onComplete: () -> Unit = NoOpAction,
    onFailure: ((Failure) -> Unit)? = null,
): Disposable {
    val errorMapper = HttpFailureMapper(target, false, onFailure)
    return subscribe({ onComplete() }, { errorMapper(it) })
}
