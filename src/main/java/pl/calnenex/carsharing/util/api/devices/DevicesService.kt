package pl.calnenex.carsharing.util.api.devices

import pl.calnenex.carsharing.data.api.devices.LogoutAllDevicesRequest
import pl.calnenex.carsharing.data.api.devices.UserDevices
import iq.f_2
import iq.o_2
import iq.s_2
import ma.a_2
import ma.p_2

interface DevicesService {
    /**
     * deviceToken is a path segment and must be non-null. DevicesRequestImpl passes an empty
     * string when no token is set.
     */
    @f_2("/eaw-rest-api/user/logged-devices/{deviceToken}")
    fun getLoggedDevices(@s_2("deviceToken") deviceToken: String): p_2<UserDevices>

    @o_2("/eaw-rest-api/user/logout/all-devices")
    fun logoutAllDevices(@iq.a_2 logoutAllDevicesRequest: LogoutAllDevicesRequest): a_2

    /**
     * The raw code string is itself the annotated argument, not wrapped in a request object as it
     * is for logoutAllDevices.
     */
    @o_2("/eaw-rest-api/user-device/verification/sms")
    fun sendUserDeviceVerification(@iq.a_2 verificationCode: String): a_2

    @o_2("/eaw-rest-api/user-device/verification/sms/resend")
    fun resendSmsCode(): a_2
}
