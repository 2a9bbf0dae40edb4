/*
 * Declares the two registration calls, each handing the request data and an optional dialog host
 * to success and error callbacks.
 */
package registration

import app.maintenance.DialogHost
import callback.SpecificErrorCallback
import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData
import registration2.ProgressCallback
import registration2.RegistrationCallback
import registration2.ResultCallback

internal interface RegistrationService2 {
    /**
     * Returns a Disposable so the caller can cancel the pending registration.
     */
    fun register(
        registrationRequestModel: RegistrationRequestData,
        listener: DialogHost?,
        onSuccessCallback: RegistrationCallback,
        onSpecificErrorCallback: ResultCallback
    ): Disposable

    /**
     * Same contract as register, but with a progress callback and a SpecificErrorCallback as the
     * two outcome handlers.
     */
    fun registerWithConnection(
        registrationRequestModel: RegistrationRequestData,
        listener: DialogHost?,
        onSuccessCallback: ProgressCallback,
        onSpecificErrorCallback: SpecificErrorCallback
    ): Disposable
}
