/*
 * Retrofit declarations for the device endpoints. The three Completable POST calls only signal
 * success or failure and parse no response body.
 */
package pl.calnenex.carsharing.util.api.devices

import pl.calnenex.carsharing.data.api.devices.LogoutAllDevicesRequest
import pl.calnenex.carsharing.data.api.devices.UserDevices
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DevicesService {
    /**
     * deviceToken is inserted into the URL path and URL-encoded by Retrofit, so it must not be
     * null.
     */
    @GET("/eaw-rest-api/user/logged-devices/{deviceToken}")
    fun getLoggedDevices(@Path("deviceToken") deviceToken: String): Single<UserDevices>

    @POST("/eaw-rest-api/user/logout/all-devices")
    fun logoutAllDevices(@Body logoutAllDevicesRequest: LogoutAllDevicesRequest): Completable

    @POST("/eaw-rest-api/user-device/verification/sms")
    fun sendUserDeviceVerification(@Body verificationCode: String): Completable

    @POST("/eaw-rest-api/user-device/verification/sms/resend")
    fun resendSmsCode(): Completable
}
