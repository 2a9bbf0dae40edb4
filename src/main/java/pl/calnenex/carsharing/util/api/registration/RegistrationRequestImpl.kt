/*
 * Forwards both registration calls to RegistrationService, running them on the io scheduler.
 * Completion or error is delivered on the Android main thread, so subscribers may touch views. No
 * request is sent until the returned Completable is subscribed.
 */
package pl.calnenex.carsharing.util.api.registration

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData

class RegistrationRequestImpl(
    private val service: RegistrationService
) : RegistrationRequest {
    override fun register(registrationRequestModel: RegistrationRequestData): Completable = service
        .register(registrationRequestModel)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun registerWithConnection(registrationRequestModel: RegistrationRequestData): Completable =
        service.registerWithConnection(registrationRequestModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
