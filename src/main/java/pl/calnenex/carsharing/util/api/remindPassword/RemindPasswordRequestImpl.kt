/*
 * Runs the password-generation request off the main thread and delivers its outcome on the main
 * thread, telling the optional DialogHost when the request is subscribed and when it has ended.
 * Success and failure are passed to completeWithFailure together with the caller's two callbacks.
 */
package pl.calnenex.carsharing.util.api.remindPassword

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.remindPassword.GeneratePasswordRequestData

class RemindPasswordRequestImpl(
    private val service: RemindPasswordService
) : RemindPasswordRequest {

    /**
     * The service call subscribes on an io thread, and observeOn only moves completion and errors
     * back to the main thread. showRetry runs when the chain is subscribed, and finishFlow runs
     * after success or error but not on disposal. A null view skips both calls.
     */
    override fun generatePassword(
        generatePasswordRequestData: GeneratePasswordRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable = CompletablePeek(
        // observeOn after subscribeOn
        CompletableObserveOn(
            service.generatePassword(generatePasswordRequestData)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        ),
        // doOnSubscribe; the remaining callbacks are empty
        { view?.showRetry() },
        Functions.emptyConsumer(),
        Functions.EMPTY_ACTION,
        Functions.EMPTY_ACTION,
        Functions.EMPTY_ACTION
    , Functions.EMPTY_ACTION)
        .doAfterTerminate { view?.finishFlow() }
        .completeWithFailure(
            view,
            onComplete = onSuccessCallback,
            onFailure = onSpecificErrorCallback
        )
}
