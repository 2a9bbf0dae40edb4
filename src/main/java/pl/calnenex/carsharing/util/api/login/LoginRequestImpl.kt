package pl.calnenex.carsharing.util.api.login

import androidx.recyclerview.widget.d_2

import ma.a_2
import ma.p_2

import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.login.ActivateUserRequest
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.data.api.login.MigrateRequestData
import pl.calnenex.carsharing.data.api.login.MigrateResponse

/**
 * Thin wrapper over LoginService: each call only chains the same kb.a_2.c argument, so request and
 * response shapes come from the service.
 */
class LoginRequestImpl (
    private val service: LoginService
): LoginRequest {
    override fun login(loginRequestData: LoginRequestData): p_2<User> {
        return service.login(loginRequestData)
            .k(kb.a_2.c)        }

    override fun migrateToFirebase(migrateRequestData: MigrateRequestData): p_2<MigrateResponse> {
        return service.migrateUserToFirebase(migrateRequestData)
            .k(kb.a_2.c)
    }

    override fun sendActivationLink(activateUserRequest: ActivateUserRequest): a_2 {
        return service.sendActivationLink(activateUserRequest)
            .j(kb.a_2.c)
    }

    /**
     * Only this method also passes its result through d_2.b with la.a_2.a(). The other three
     * return the service call with just kb.a_2.c applied.
     */
    override fun ixleraAuth(): p_2<IxleraAuthToken> {
        // subscribes on the io scheduler and observes on the main thread
        return d_2.b(
            service.postIxleraAuth()
                .k(kb.a_2.c),
            la.a_2.a(),
            "observeOn(...)"
        )
    }

}
