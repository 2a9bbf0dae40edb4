package pl.calnenex.carsharing.util.api.login

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.login.ActivateUserRequest
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.data.api.login.MigrateRequestData
import pl.calnenex.carsharing.data.api.login.MigrateResponse

/**
 * Thin wrapper over LoginService: each call only chains the same Schedulers.io() argument, so request and
 * response shapes come from the service.
 */
class LoginRequestImpl (
    private val service: LoginService
): LoginRequest {
    override fun login(loginRequestData: LoginRequestData): Single<User> {
        return service.login(loginRequestData)
            .subscribeOn(Schedulers.io())        }

    override fun migrateToFirebase(migrateRequestData: MigrateRequestData): Single<MigrateResponse> {
        return service.migrateUserToFirebase(migrateRequestData)
            .subscribeOn(Schedulers.io())
    }

    override fun sendActivationLink(activateUserRequest: ActivateUserRequest): Completable {
        return service.sendActivationLink(activateUserRequest)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Only this method also passes its result through SingleObserveOn with AndroidSchedulers.mainThread(). The other three
     * return the service call with just Schedulers.io() applied.
     */
    override fun ixleraAuth(): Single<IxleraAuthToken> {
        // subscribes on the io scheduler and observes on the main thread
        return SingleObserveOn(
            service.postIxleraAuth()
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )
    }

}
