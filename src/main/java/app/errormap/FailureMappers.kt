package app.errormap

import app.maintenance.DialogHost
import app.results.SuccessCallback
import app.history.mapping.CallbackConsumerFive
import rx.android.AndroidSchedulers
import rx.core.Completable
import rx.core.Observable
import rx.disposables.CompletableDisposable
import rx.extensions.subscribeCompletable
import rx.extensions.subscribeObservable
import rx.extensions.subscribeTerminating
import rx.observers.Disposable
import rx.observers.SourceDisposable
import rx.operators.ResultSource
import rx.operators.ViewBoundSource

/**
 * Subscribes to the observable; errors are mapped to [Failure] by [HttpFailureMapper].
 */
fun <T : Any> Observable<T>.subscribeWithFailure(
    view: DialogHost?,
    onSuccessFunc: (T) -> Unit = NoOpConsumer,
    onFailure: ((Failure) -> Unit)? = null,
    disableOfflineErrorMessage: Boolean = false,
): Disposable =
    subscribeObservable(
        HttpFailureMapper(
            view = view,
            disableOfflineErrorMessage = disableOfflineErrorMessage,
            onFailure = onFailure,
        ),
        onSuccessFunc,
    )

/**
 * Subscribes to the completable; errors are mapped to [Failure] by [HttpFailureMapper].
 */
fun Completable.subscribeWithFailure(
    view: DialogHost?,
    onComplete: () -> Unit = NoOpAction,
    onFailure: ((Failure) -> Unit)? = null,
): CompletableDisposable =
    subscribeCompletable(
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
fun <T : Any> ResultSource<T>.subscribeWithFailure(
    view: DialogHost?,
    onSuccess: (T) -> Unit,
    onError: (Failure) -> Unit,
): SourceDisposable {
    // Offline messages stay enabled here, while the Observable overload lets callers turn them
    // off.
    val errorMapper = HttpFailureMapper(view, false, onError)
    // Observed on the main thread because the error mapper and callbacks act on the view.
    val source =
        ViewBoundSource(observeOn(AndroidSchedulers.mainThread()), CallbackConsumerFive(view, 1))
            .doOnTerminate { view?.stopDataLoading() }
    // Loading stops on both success and error, so neither callback needs to stop it.
    return source.subscribeTerminating(onError = errorMapper, onSuccess = SuccessCallback(onSuccess, 1))
}
