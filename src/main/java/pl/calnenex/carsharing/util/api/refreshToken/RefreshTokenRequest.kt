/*
 * Declares the device-token refresh, which callers receive already started, as a Disposable to
 * cancel.
 */
package pl.calnenex.carsharing.util.api.refreshToken

import io.reactivex.rxjava3.disposables.Disposable
import pl.calnenex.carsharing.data.api.refreshToken.RefreshTokenRequestData

interface RefreshTokenRequest {

    fun refreshToken(refreshTokenRequestData: RefreshTokenRequestData): Disposable

}
