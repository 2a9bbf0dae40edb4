/*
 * Declares the reactive login contract: login, Firebase migration, activation-link and Ixlera auth
 * calls return Single or Completable values that callers subscribe to and observe.
 */
package pl.calnenex.carsharing.util.api.login

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.login.ActivateUserRequest
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.data.api.login.MigrateRequestData
import pl.calnenex.carsharing.data.api.login.MigrateResponse

/**
 * Login, Firebase migration, activation-link and Ixlera auth calls; the implementation forwards
 * each one to LoginService.
 */
interface LoginRequest {
    fun login(loginRequestData: LoginRequestData): Single<User>
    fun migrateToFirebase(migrateRequestData: MigrateRequestData): Single<MigrateResponse>
    /**
     * Completable carries no payload, so success means only that the call finished without error.
     */
    fun sendActivationLink(activateUserRequest: ActivateUserRequest): Completable
    fun ixleraAuth(): Single<IxleraAuthToken>
}
