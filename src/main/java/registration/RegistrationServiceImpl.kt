package registration

import app.errormap.FailureMappers
import app.maintenance.DialogHost
import callback.SpecificErrorCallback
import na.b_2
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData
import pl.calnenex.carsharing.util.api.registration.RegistrationRequestImpl
import ra.a_2
import registration2.ProgressCallback
import registration2.RegistrationCallback
import registration2.ResultCallback
import ua.j_2

internal class RegistrationServiceImpl(
    private val registrationRequest: RegistrationRequestImpl
) : RegistrationService2 {

    override fun register(
        registrationRequestModel: RegistrationRequestData,
        listener: DialogHost?,
        onSuccessCallback: RegistrationCallback,
        onSpecificErrorCallback: ResultCallback
    ): b_2 {
        // Both methods build the same chain and differ only in the request call, the first
        // consumer, the dismiss action and the callback types.
        val source = registrationRequest.register(registrationRequestModel)
        val doOnSuccess = CloseOnSuccessConsumer(listener)
        val main = a_2.d
        val io = a_2.c
        // The value read into io fills the last three arguments.
        val doOnTerminate = j_2(
            source,
            doOnSuccess,
            main,
            io,
            io,
            io
        )
        // Chained with d on the built j_2 before failure mapping, so the mapped result includes
        // this action.
        val afterTerminate = DismissAction(listener, 0)
        val sequenced = doOnTerminate.d(afterTerminate)
        // The one listener reaches the consumer, the dismiss action and here, so a null listener
        // must be accepted by all three.
        return FailureMappers.completeWithFailure(
            sequenced,
            listener,
            onSuccessCallback,
            onSpecificErrorCallback,
            8
        )
    }

    override fun registerWithConnection(
        registrationRequestModel: RegistrationRequestData,
        listener: DialogHost?,
        onSuccessCallback: ProgressCallback,
        onSpecificErrorCallback: SpecificErrorCallback
    ): b_2 {
        // Opcode 0 makes SwitchingResultConsumer call showRetry on the listener, matching
        // CloseOnSuccessConsumer in register.
        val source = registrationRequest.registerWithConnection(registrationRequestModel)
        val switching = SwitchingResultConsumer(listener, 0)
        val main = a_2.d
        val io = a_2.c
        val doOnTerminate = j_2(
            source,
            switching,
            main,
            io,
            io,
            io
        )
        val afterTerminate = DismissConnectionAction(listener, 0)
        val sequenced = doOnTerminate.d(afterTerminate)
        return FailureMappers.completeWithFailure(
            sequenced,
            listener,
            onSuccessCallback,
            onSpecificErrorCallback,
            8
        )
    }
}
