/*
 * Declares one password-reminder call that takes request data, an optional dialog host and two
 * callbacks, and returns a Disposable for cancelling the running request.
 */
package pl.calnenex.carsharing.util.api.remindPassword

import app.errormap.Failure
import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.remindPassword.GeneratePasswordRequestData

interface RemindPasswordRequest {
    fun generatePassword(
        generatePasswordRequestData: GeneratePasswordRequestData,
        view: DialogHost?,
        onSuccessCallback: () -> Unit,
        onSpecificErrorCallback: (Failure) -> Unit
    ): Disposable
}
