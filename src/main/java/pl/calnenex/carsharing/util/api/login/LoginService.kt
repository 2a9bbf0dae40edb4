package pl.calnenex.carsharing.util.api.login

import iq.a_2
import iq.o_2

import ma.p_2

import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.login.ActivateUserRequest
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.data.api.login.MigrateRequestData
import pl.calnenex.carsharing.data.api.login.MigrateResponse

interface LoginService {

    @o_2("/eaw-rest-api/user/login/info")
    fun login(@a_2 loginRequest: LoginRequestData): p_2<User>

    @o_2("/eaw-rest-api/user/login/migrate/info")
    fun migrateUserToFirebase(@a_2 migrateRequest: MigrateRequestData): p_2<MigrateResponse>

    @o_2("/eaw-rest-api/user/auth/ixlera")
    fun postIxleraAuth(): p_2<IxleraAuthToken>

    /**
     * ma.a_2 is written fully qualified because iq.a_2 is imported under the same simple name.
     */
    @o_2("/eaw-rest-api/user/activate/begin")
    fun sendActivationLink(@a_2 activateUserRequest: ActivateUserRequest): ma.a_2
}
