package com.ixlera.sdk;

import bf.ResponseBody;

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

import iq.Body;
import iq.GET;
import iq.HTTP;
import iq.POST;
import iq.Query;

import java.util.List;

import ma.Single;

/**
 * Endpoint paths are relative to the base URL. They mix sauth, v4 and push-devices prefixes, so
 * each path must keep its own prefix and version when edited.
 */
public interface AccountApi {
    /**
     * Logout uses sauth v3, while delete and the email-change request use sauth v2. The version
     * differs from one endpoint to the next.
     */
    @POST("sauth/v3/my-account/logout")
    Single<ResponseBody> logout(@Body LogoutRequestBody body);

    @POST("v4/my-account/change-password")
    Single<ResponseBody> changePassword(@Body ChangePasswordPayload body);

    @POST("sauth/clients/activation/by-pin-code/confirmation")
    Single<ResponseBody> confirmPinActivation(@Body ClientPinConfirmationPayload body);

    @POST("v4/my-account/email-change/confirmation")
    Single<ResponseBody> confirmEmailChange(@Body ConfirmEmailChange body);

    @POST("v4/my-account/phone-update/confirmation")
    Single<ResponseBody> confirmPhoneUpdate(@Body ConfirmPhoneUpdate body);

    @POST("sauth/v2/my-account/delete")
    Single<ResponseBody> deleteAccount(@Body DeleteAccountRequestBody body);

    @POST("sauth/v2/my-account/email-change/request")
    Single<ResponseBody> requestEmailChange(@Body EmailChangeRequestBody body);

    @POST("v4/my-account/phone-update/request")
    Single<ResponseBody> requestPhoneUpdate(@Body RequestPhoneUpdate body);

    @POST("sauth/clients/activation/by-pin-code/request")
    Single<ResponseBody> requestPinActivation(@Body RequestPinBody body);

    @POST("v4/my-account/basic-information")
    Single<ResponseBody> updateBasicInformation(@Body UpdateAccountBasicInformation body);

    @POST("v4/my-account/personal-information")
    Single<ResponseBody> updateAccountInformation(@Body UpdateAccountInformation body);

    @POST("v4/clients/activation/request")
    Single<ResponseBody> requestClientActivation(@Body ActivateClient body);

    @POST("v4/clients/activation/confirmation")
    Single<ResponseBody> confirmClientActivation(@Body ConfirmClient body);

    @POST("v4/clients/registered")
    Single<ResponseBody> registerClient(@Body RegisterClient body);

    @POST("v4/clients/password-reset/confirmation")
    Single<ResponseBody> confirmPasswordReset(@Body PasswordResetConfirmation body);

    @POST("v4/clients/password-reset/request")
    Single<ResponseBody> requestPasswordReset(@Body PasswordResetRequest body);

    @POST("push-devices/clients/linked-devices")
    Single<ResponseBody> registerForPush(@Body RegisterForPushRequest body);

    /**
     * Declared through HTTP with hasBody = true, so the unregister request can carry a body under
     * the DELETE method.
     */
    @HTTP(hasBody = true, method = "DELETE", path = "push-devices/clients/linked-devices")
    Single<ResponseBody> unregisterForPush(@Body UnregisterForPushRequest body);

    /**
     * action and both time bounds are marked encoded, so callers must pass them already
     * URL-encoded. limit is encoded normally. The brackets in "time[from]" are part of the
     * parameter name.
     */
    @GET("v4/events")
    Single<List<ClientEventData>> getEvents(@Query(value = "action", encoded = true) String action, @Query(value = "time[from]", encoded = true) String timeSince, @Query(value = "time[to]", encoded = true) String timeUntil, @Query("limit") int limit);

    /**
     * The only call here without a body. It emits the parsed account model instead of a
     * ResponseBody.
     */
    @GET("v4/my-account/personal-information")
    Single<GetAccountInformation> getAccountInformation();
}
