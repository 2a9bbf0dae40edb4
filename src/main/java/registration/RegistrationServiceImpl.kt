/*
 * Builds both registration flows from a Completable that RegistrationRequestImpl supplies, in
 * three steps. A CompletablePeek calls the dialog host's showRetry on subscription.
 * doAfterTerminate then adds a dismiss action. completeWithFailure finally joins the host and the
 * caller's callbacks and yields the returned Disposable. The two methods differ only in the
 * request call, the hook classes and the callback types.
 */
package registration

import app.errormap.completeWithFailure
import app.maintenance.DialogHost
import callback.SpecificErrorCallback
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData
import pl.calnenex.carsharing.util.api.registration.RegistrationRequestImpl
import registration2.ProgressCallback
import registration2.RegistrationCallback
import registration2.ResultCallback

internal class RegistrationServiceImpl(
    private val registrationRequest: RegistrationRequestImpl
) : RegistrationService2 {

    override fun register(
        registrationRequestModel: RegistrationRequestData,
        listener: DialogHost?,
        onSuccessCallback: RegistrationCallback,
        onSpecificErrorCallback: ResultCallback
    ): Disposable {
        val source = registrationRequest.register(registrationRequestModel)
        // This consumer fills CompletablePeek's onSubscribe slot, so showRetry runs at
        // subscription, before any result arrives.
        val doOnSuccess = CloseOnSuccessConsumer(listener)
        val main = Functions.emptyConsumer<Throwable>()
        val io = Functions.EMPTY_ACTION
        // The slots after the source are onSubscribe, onError, onComplete, onTerminate,
        // onAfterTerminate and onDispose, and all but onSubscribe are no-ops.
        val doOnTerminate = CompletablePeek(
            source,
            doOnSuccess,
            main,
            io,
            io,
            io
        , io)
        // Chained with d on the built CompletablePeek before failure mapping, so the mapped result includes
        // this action.
        val afterTerminate = DismissAction(listener, 0)
        // doAfterTerminate runs only after the complete or error signal has reached downstream.
        val sequenced = doOnTerminate.doAfterTerminate(afterTerminate)
        return sequenced.completeWithFailure(
            listener,
            onSuccessCallback,
            onSpecificErrorCallback
        )
    }

    override fun registerWithConnection(
        registrationRequestModel: RegistrationRequestData,
        listener: DialogHost?,
        onSuccessCallback: ProgressCallback,
        onSpecificErrorCallback: SpecificErrorCallback
    ): Disposable {
        val source = registrationRequest.registerWithConnection(registrationRequestModel)
        // With opcode 0 this consumer calls showRetry on the host, matching CloseOnSuccessConsumer
        // in register.
        val switching = SwitchingResultConsumer(listener, 0)
        val main = Functions.emptyConsumer<Throwable>()
        val io = Functions.EMPTY_ACTION
        val doOnTerminate = CompletablePeek(
            source,
            switching,
            main,
            io,
            io,
            io
        , io)
        // Chained before completeWithFailure, so the failure handling receives a sequence that
        // already includes this action.
        val afterTerminate = DismissConnectionAction(listener, 0)
        val sequenced = doOnTerminate.doAfterTerminate(afterTerminate)
        return sequenced.completeWithFailure(
            listener,
            onSuccessCallback,
            onSpecificErrorCallback
        )
    }
}
