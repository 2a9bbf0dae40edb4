/*
 * Two registration calls that return Completables carrying only success or failure;
 * registerWithConnection targets the profile-connection endpoint instead.
 */
package pl.calnenex.carsharing.util.api.registration

import io.reactivex.rxjava3.core.Completable
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData

interface RegistrationRequest {

    fun register(registrationRequestModel: RegistrationRequestData): Completable

    fun registerWithConnection(registrationRequestModel: RegistrationRequestData): Completable

}
