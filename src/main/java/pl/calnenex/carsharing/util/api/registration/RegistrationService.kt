/*
 * Retrofit endpoints for registration. Both POST the same RegistrationRequestData body and differ
 * only in path, the second adding a profileConnection segment. Their leading slashes make both
 * paths resolve from the host root.
 */
package pl.calnenex.carsharing.util.api.registration

import io.reactivex.rxjava3.core.Completable
import pl.calnenex.carsharing.data.api.registration.RegistrationRequestData
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationService {

    @POST("/eaw-rest-api/user/registration/intro")
    fun register(
            @Body registrationRequestData: RegistrationRequestData
    ): Completable

    @POST("/eaw-rest-api/user/registration/intro/profileConnection")
    fun registerWithConnection(@Body registrationRequestData: RegistrationRequestData): Completable

}
