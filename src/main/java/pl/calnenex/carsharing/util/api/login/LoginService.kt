/*
 * Retrofit interface that maps each login-related call to a POST endpoint under
 * /eaw-rest-api/user. Retrofit serializes each @Body parameter as the request body and parses the
 * response into the declared type. The RxJava return types mean each HTTP request starts when the
 * result is subscribed to.
 */
package pl.calnenex.carsharing.util.api.login

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST


import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.login.ActivateUserRequest
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.data.api.login.MigrateRequestData
import pl.calnenex.carsharing.data.api.login.MigrateResponse

interface LoginService {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root, dropping
     * any path segment the base URL carries.
     */
    @POST("/eaw-rest-api/user/login/info")
    fun login(@Body loginRequest: LoginRequestData): Single<User>

    @POST("/eaw-rest-api/user/login/migrate/info")
    fun migrateUserToFirebase(@Body migrateRequest: MigrateRequestData): Single<MigrateResponse>

    /**
     * Takes no body, so this POST sends no payload from this interface.
     */
    @POST("/eaw-rest-api/user/auth/ixlera")
    fun postIxleraAuth(): Single<IxleraAuthToken>

    /**
     * Completable is written fully qualified because Body is imported under the same simple name.
     */
    @POST("/eaw-rest-api/user/activate/begin")
    fun sendActivationLink(@Body activateUserRequest: ActivateUserRequest): Completable
}
