/*
 * Retrofit POST that sends the refresh data as its body; the Completable carries no value, only
 * success or error.
 */
package pl.calnenex.carsharing.util.api.refreshToken

import io.reactivex.rxjava3.core.Completable
import pl.calnenex.carsharing.data.api.refreshToken.RefreshTokenRequestData
import retrofit2.http.Body
import retrofit2.http.POST

interface RefreshTokenService {

    @POST("/eaw-rest-api/user/device_token/refresh")
    fun refreshToken(
        @Body refreshTokenRequestData: RefreshTokenRequestData
    ): Completable

}
