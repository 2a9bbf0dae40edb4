package pl.calnenex.carsharing.util.api.devices

import pl.calnenex.carsharing.data.api.devices.UserDevices
import app.maintenance.DialogHost
import app.errormap.Failure
import ma.a_2
import na.b_2

interface DevicesRequest {
    /**
     * Results arrive through the callbacks, not the return value. view may be null and is passed
     * on with them.
     */
    fun getLoggedDevices(
        view: DialogHost?,
        onSuccessCallback: (UserDevices) -> Unit,
        onErrorCallback: (Failure) -> Unit,
    ): b_2

    fun logoutAllDevices(): a_2

    fun sendSmsToken(verificationCode: String): a_2

    fun resendSmsCode(): a_2
}
