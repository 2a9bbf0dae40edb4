/*
 * Wraps DevicesService calls, adds the device token from config where an endpoint needs it, and
 * runs every request on the IO scheduler. Only getLoggedDevices and sendSmsToken move their
 * results to the Android main thread; the other two deliver on an IO thread. getLoggedDevices
 * subscribes by itself, while the Completables start only when the caller subscribes.
 */
package pl.calnenex.carsharing.util.api.devices

import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import pl.calnenex.carsharing.data.api.devices.LogoutAllDevicesRequest
import pl.calnenex.carsharing.data.api.devices.UserDevices
import app.errormap.Failure
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.DialogHost
import app.resources.MapViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

// config provides the device token sent to the device endpoints
class DevicesRequestImpl(
    private val devicesService: DevicesService,
    private val config: MapViewState,
) : DevicesRequest {
    override fun getLoggedDevices(
        view: DialogHost?,
        onSuccessCallback: (UserDevices) -> Unit,
        onErrorCallback: (Failure) -> Unit,
    ): Disposable =
        SingleObserveOn(
            devicesService.getLoggedDevices(deviceToken = config.token.orEmpty())
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        ).subscribeWithFailureDefaults(
            view,
            onSuccessCallback,
            onErrorCallback,
        )

    override fun logoutAllDevices(): Completable =
        devicesService.logoutAllDevices(
            logoutAllDevicesRequest = LogoutAllDevicesRequest(
                deviceToken = config.token,
            ),
        ).subscribeOn(Schedulers.io())

    override fun sendSmsToken(verificationCode: String): Completable =
        CompletableObserveOn(
            devicesService.sendUserDeviceVerification(verificationCode)
                .subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        )

    override fun resendSmsCode(): Completable =
        devicesService.resendSmsCode()
            .subscribeOn(Schedulers.io())
}
