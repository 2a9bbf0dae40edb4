package pl.calnenex.carsharing.util.api.remindPassword

import app.errormap.Failure
import app.errormap.completeWithFailure
import app.maintenance.DialogHost
import na.b_2
import pl.calnenex.carsharing.data.api.remindPassword.GeneratePasswordRequestData
import ua.i_2
import ua.j_2

class RemindPasswordRequestImpl(
    private val service: RemindPasswordService
) : RemindPasswordRequest {

    /**
     * Calls the password-begin endpoint and attaches UI hooks. showRetry runs on subscribe, and
     * finishFlow is chained through d. completeWithFailure then sends success and specific
     * failures to the two callbacks. With a null view, both hooks do nothing.
     */
    override fun generatePassword(
        generatePasswordRequestData: GeneratePasswordRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): b_2 = j_2(
        // observeOn after subscribeOn
        i_2(
            service.generatePassword(generatePasswordRequestData)
                .j(kb.a_2.c),
            la.a_2.a()
        ),
        // doOnSubscribe; the remaining callbacks are empty
        { view?.showRetry() },
        ra.a_2.d,
        ra.a_2.c,
        ra.a_2.c,
        ra.a_2.c
    )
        .d { view?.finishFlow() }
        .completeWithFailure(
            view,
            onSuccess = onSuccessCallback,
            onSpecificFailure = onSpecificErrorCallback
        )
}
