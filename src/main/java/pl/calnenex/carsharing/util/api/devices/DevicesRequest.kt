/*
 * Device-session operations. Listing logged-in devices goes through callbacks and returns the live
 * subscription as a Disposable, while logging out of all devices and SMS verification and resend
 * are returned as Completables.
 */
package pl.calnenex.carsharing.util.api.devices

import pl.calnenex.carsharing.data.api.devices.UserDevices
import app.maintenance.DialogHost
import app.errormap.Failure
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

interface DevicesRequest {
    fun getLoggedDevices(
        view: DialogHost?,
        onSuccessCallback: (UserDevices) -> Unit,
        onErrorCallback: (Failure) -> Unit,
    ): Disposable

    fun logoutAllDevices(): Completable

    fun sendSmsToken(verificationCode: String): Completable

    fun resendSmsCode(): Completable
}
