package pl.calnenex.carsharing.util.api.devices

import androidx.recyclerview.widget.d_2
import pl.calnenex.carsharing.data.api.devices.LogoutAllDevicesRequest
import pl.calnenex.carsharing.data.api.devices.UserDevices
import app.errormap.Failure
import errormap.subscribeWithFailureDefaults
import app.maintenance.DialogHost
import app.resources.MapViewState
import kb.a_2
import na.b_2

// config provides the device token sent to the device endpoints
class DevicesRequestImpl(
    private val devicesService: DevicesService,
    private val config: MapViewState,
) : DevicesRequest {
    /**
     * A null config token is sent as an empty string, because the token fills a non-null path
     * segment.
     */
    override fun getLoggedDevices(
        view: DialogHost?,
        onSuccessCallback: (UserDevices) -> Unit,
        onErrorCallback: (Failure) -> Unit,
    ): b_2 =
        d_2.b(
            devicesService.getLoggedDevices(deviceToken = config.token.orEmpty())
                .k(a_2.c),
            la.a_2.a(),
            "observeOn(...)",
        ).subscribeWithFailureDefaults(
            view,
            onSuccessCallback,
            onErrorCallback,
        )

    /**
     * Unlike getLoggedDevices, config.token goes into the request object unchanged, without
     * orEmpty, so it may be null here.
     */
    override fun logoutAllDevices(): ma.a_2 =
        devicesService.logoutAllDevices(
            logoutAllDevicesRequest = LogoutAllDevicesRequest(
                token = config.token,
            ),
        ).j(a_2.c)

    override fun sendSmsToken(verificationCode: String): ma.a_2 =
        com.google.android.gms.internal.mlkit_common.a_2.b(
            devicesService.sendUserDeviceVerification(verificationCode)
                .j(a_2.c),
            la.a_2.a(),
            "observeOn(...)",
        )

    override fun resendSmsCode(): ma.a_2 =
        devicesService.resendSmsCode()
            .j(a_2.c)
}
