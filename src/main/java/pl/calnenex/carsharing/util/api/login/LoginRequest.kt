package pl.calnenex.carsharing.util.api.login

import ma.a_2
import ma.p_2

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
    fun login(loginRequestData: LoginRequestData): p_2<User>
    fun migrateToFirebase(migrateRequestData: MigrateRequestData): p_2<MigrateResponse>
    fun sendActivationLink(activateUserRequest: ActivateUserRequest): a_2
    fun ixleraAuth(): p_2<IxleraAuthToken>
}
