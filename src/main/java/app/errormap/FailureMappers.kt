package app.errormap

import app.maintenance.DialogHost
import app.results.SuccessCallback
import app.history.mapping.CallbackConsumerFive
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe

/**
 * Subscribes to the observable; errors are mapped to [Failure] by [HttpFailureMapper].
 */
fun <T : Any> Observable<T>.subscribeWithFailure(
    view: DialogHost?,
    onSuccessFunc: (T) -> Unit = NoOpConsumer,
    onFailure: ((Failure) -> Unit)? = null,
    disableOfflineErrorMessage: Boolean = false,
): Disposable =
    subscribeBy(
        onError = HttpFailureMapper(
            view = view,
            disableOfflineErrorMessage = disableOfflineErrorMessage,
            onFailure = onFailure,
        ),
        onNext = onSuccessFunc,
    )

/**
 * Subscribes to the completable; errors are mapped to [Failure] by [HttpFailureMapper].
 */
fun Completable.subscribeWithFailure(
    view: DialogHost?,
    onComplete: () -> Unit = NoOpAction,
    onFailure: ((Failure) -> Unit)? = null,
): Disposable =
    subscribeBy(
        HttpFailureMapper(
            view = view,
            disableOfflineErrorMessage = false,
            onFailure = onFailure,
        ),
        onComplete,
    )

/**
 * Observes the result on the main thread, stops the loading on [view] when it terminates and maps errors to
 * [Failure] by [HttpFailureMapper].
 */
fun <T : Any> Single<T>.subscribeWithFailure(
    view: DialogHost?,
    onSuccess: (T) -> Unit,
    onError: (Failure) -> Unit = NoOpConsumer,
): Disposable {
    // Offline messages stay enabled here, while the Observable overload lets callers turn them
    // off.
    val errorMapper = HttpFailureMapper(view, false, onError)
    // Observed on the main thread because the error mapper and callbacks act on the view.
    val source =
        SingleDoOnSubscribe(observeOn(AndroidSchedulers.mainThread()), CallbackConsumerFive(view, 1))
            .doOnTerminate { view?.finishFlow() }
    // Loading stops on both success and error, so neither callback needs to stop it.
    return source.subscribeBy(onError = errorMapper, onSuccess = SuccessCallback(onSuccess, 1))
}

/**
 * Like the Single overload above, with offline messages turned off when
 * [disableOfflineErrorMessage] is true.
 */
fun <T : Any> Single<T>.subscribeWithFailure(
    view: DialogHost?,
    onSuccess: (T) -> Unit,
    onError: (Failure) -> Unit,
    disableOfflineErrorMessage: Boolean,
): Disposable {
    val errorMapper = HttpFailureMapper(view, disableOfflineErrorMessage, onError)
    val source =
        SingleDoOnSubscribe(observeOn(AndroidSchedulers.mainThread()), CallbackConsumerFive(view, 1))
            .doOnTerminate { view?.finishFlow() }
    return source.subscribeBy(onError = errorMapper, onSuccess = SuccessCallback(onSuccess, 1))
}

/**
 * Subscribes to [source] like Completable.subscribeWithFailure, for callers that pass the
 * completable as the first argument.
 */
@JvmName("subscribeCompletableWithFailure")
fun subscribeWithFailure(
    source: Completable,
    view: DialogHost?,
    onComplete: () -> Unit,
    onFailure: (Failure) -> Unit,
): Disposable = source.subscribeWithFailure(view, onComplete, onFailure)
