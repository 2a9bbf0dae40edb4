package pl.calnenex.carsharing.util.api.refreshToken

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.refreshToken.RefreshTokenRequestData
import timber.log.Timber

class RefreshTokenRequestImpl @Inject constructor(
    private val service: RefreshTokenService,
) : RefreshTokenRequest {

    /**
     * There is no observeOn, so the error handler runs on an io-scheduler thread. Disposing early
     * cancels the request.
     */
    override fun refreshToken(refreshTokenRequestData: RefreshTokenRequestData): Disposable =
        service.refreshToken(refreshTokenRequestData)
            .subscribeOn(Schedulers.io())
            // Nothing to do on success; failures are only logged
            .subscribe({}, { error ->
                Timber.e(error, "onNewToken")
            })

    companion object {
        /** The success step of [refreshToken]: a refreshed token needs nothing more. */
        @JvmStatic
        fun noOpRefreshTokenLambda() {}
    }
}
