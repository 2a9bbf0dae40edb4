package errors

import app.errormap.Failure
import app.errormap.subscribeWithFailure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes with the app's error handling: errors are mapped to [Failure], API errors shown on
 * [view], and the failure passed to [onError].
 */
fun Completable.subscribeWithErrorHandling(
    view: DialogHost?,
    onComplete: () -> Unit,
    onError: (Failure) -> Unit
): Disposable = subscribeWithFailure(view, onComplete, onError)
