/*
 * Retrofit declaration of the password-reminder endpoint.
 */
package pl.calnenex.carsharing.util.api.remindPassword

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import pl.calnenex.carsharing.data.api.remindPassword.GeneratePasswordRequestData

interface RemindPasswordService {

    /**
     * Sends the data as the request body; the Completable carries no response value, only
     * completion or an error.
     */
    @POST("/eaw-rest-api/user/password/begin")
    fun generatePassword(@Body generatePasswordRequest: GeneratePasswordRequestData): Completable

}
