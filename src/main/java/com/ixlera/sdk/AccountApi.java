/*
 * Retrofit service interface for the account, client-activation, password-reset, push-device and
 * event endpoints. Retrofit generates the implementation. Each annotation's path is resolved
 * against the client's base URL, and each @Body model is serialized by the configured converter.
 * The RxJava adapter turns every call into an Observable that sends its request when subscribed.
 * Most methods return the raw ResponseBody and leave parsing to the caller, while getEvents and
 * getAccountInformation are decoded straight into model types.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.ixlera.sdk.client.model.ChangePasswordPayload;
import com.ixlera.sdk.client.model.ClientPinConfirmationPayload;
import com.ixlera.sdk.client.model.ConfirmEmailChange;
import com.ixlera.sdk.client.model.ConfirmPhoneUpdate;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.RequestPhoneUpdate;
import com.ixlera.sdk.client.model.RequestPinBody;
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.ConfirmClient;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.model.push.UnregisterForPushRequest;


import java.util.List;


public interface AccountApi {
    /**
     * Each path carries its own prefix (sauth/v3 here, sauth/v2, v4 or push-devices elsewhere), so
     * moving one endpoint to another version does not affect the others.
     */
    @POST("sauth/v3/my-account/logout")
    Observable<ResponseBody> logout(@Body LogoutRequestBody body);

    @POST("v4/my-account/change-password")
    Observable<ResponseBody> changePassword(@Body ChangePasswordPayload body);

    @POST("sauth/clients/activation/by-pin-code/confirmation")
    Observable<ResponseBody> confirmPinActivation(@Body ClientPinConfirmationPayload body);

    @POST("v4/my-account/email-change/confirmation")
    Observable<ResponseBody> confirmEmailChange(@Body ConfirmEmailChange body);

    @POST("v4/my-account/phone-update/confirmation")
    Observable<ResponseBody> confirmPhoneUpdate(@Body ConfirmPhoneUpdate body);

    @POST("sauth/v2/my-account/delete")
    Observable<ResponseBody> deleteAccount(@Body DeleteAccountRequestBody body);

    @POST("sauth/v2/my-account/email-change/request")
    Observable<ResponseBody> requestEmailChange(@Body EmailChangeRequestBody body);

    @POST("v4/my-account/phone-update/request")
    Observable<ResponseBody> requestPhoneUpdate(@Body RequestPhoneUpdate body);

    @POST("sauth/clients/activation/by-pin-code/request")
    Observable<ResponseBody> requestPinActivation(@Body RequestPinBody body);

    @POST("v4/my-account/basic-information")
    Observable<ResponseBody> updateBasicInformation(@Body UpdateAccountBasicInformation body);

    @POST("v4/my-account/personal-information")
    Observable<ResponseBody> updateAccountInformation(@Body UpdateAccountInformation body);

    @POST("v4/clients/activation/request")
    Observable<ResponseBody> requestClientActivation(@Body ActivateClient body);

    @POST("v4/clients/activation/confirmation")
    Observable<ResponseBody> confirmClientActivation(@Body ConfirmClient body);

    @POST("v4/clients/registered")
    Observable<ResponseBody> registerClient(@Body RegisterClient body);

    @POST("v4/clients/password-reset/confirmation")
    Observable<ResponseBody> confirmPasswordReset(@Body PasswordResetConfirmation body);

    @POST("v4/clients/password-reset/request")
    Observable<ResponseBody> requestPasswordReset(@Body PasswordResetRequest body);

    @POST("push-devices/clients/linked-devices")
    Observable<ResponseBody> registerForPush(@Body RegisterForPushRequest body);

    @HTTP(hasBody = true, method = "DELETE", path = "push-devices/clients/linked-devices")
    Observable<ResponseBody> unregisterForPush(@Body UnregisterForPushRequest body);

    /**
     * With encoded = true, the action, time[from] and time[to] values go into the URL as given, so
     * callers must pass them already URL-encoded; limit is encoded by Retrofit as usual. For
     * example, a timestamp with a '+' offset reaches the server unescaped unless the caller writes
     * it as %2B.
     */
    @GET("v4/events")
    Observable<List<ClientEventData>> getEvents(@Query(value = "action", encoded = true) String action, @Query(value = "time[from]", encoded = true) String timeSince, @Query(value = "time[to]", encoded = true) String timeUntil, @Query("limit") int limit);

    /**
     * Shares its path with updateAccountInformation and differs only by HTTP method. The JSON
     * reply is mapped onto GetAccountInformation by the converter, and decoding failures reach
     * subscribers through onError.
     */
    @GET("v4/my-account/personal-information")
    Observable<GetAccountInformation> getAccountInformation();
}
