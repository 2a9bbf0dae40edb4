package com.ixlera.sdk;

import bf.ResponseBody;

import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.model.push.UnregisterForPushRequest;

import java.util.List;

import ma.Single;

/**
 * Caller-facing account operations. Several take plain strings instead of request bodies, so the
 * implementation has to build those bodies.
 */
public interface AccountRequestApi {

    Single<ResponseBody> deleteAccount(DeleteAccountRequestBody body);

    Single<ResponseBody> requestEmailChange(EmailChangeRequestBody body);

    Single<ResponseBody> updateBasicInformation(UpdateAccountBasicInformation body);

    Single<ResponseBody> updateAccountInformation(UpdateAccountInformation body);

    Single<ResponseBody> requestClientActivation(ActivateClient body);

    Single<ResponseBody> registerClient(RegisterClient body);

    Single<ResponseBody> confirmPasswordReset(PasswordResetConfirmation body);

    Single<ResponseBody> requestPasswordReset(PasswordResetRequest body);

    Single<ResponseBody> registerForPush(RegisterForPushRequest body);

    Single<ResponseBody> unregisterForPush(UnregisterForPushRequest body);

    Single<List<ClientEventData>> getEvents(String action, String timeSince, String timeUntil, int limit);

    /**
     * Takes both an access token and a session id. isAgreed is a boxed Boolean, so the signature
     * also accepts null.
     */
    Single<ResponseBody> updateConsent(final String accessToken, final String sessionId, final String consentKey, Boolean isAgreed);

    Single<ResponseBody> updateAccountText(final String accessToken, final String sessionId, String note, String action);

    Single<ResponseBody> setNotificationsEnabled(final String sessionId, final boolean enabled);

    Single<GetAccountInformation> getAccountInformation();

    /**
     * Argument order is token, then phone, then email.
     */
    Single<ResponseBody> confirmPinActivation(String token, String phone, String email);

    /**
     * Argument order is session id, then password, then phone number.
     */
    Single<ResponseBody> requestPhoneUpdate(String sessionID, String clientPassword, String phoneNumber);

    Single<ResponseBody> requestPinActivation(String email);

    Single<ResponseBody> confirmEmailChange(final String password, final String token);

    /**
     * Takes only the session id. The body for the logout endpoint is built from it.
     */
    Single<ResponseBody> logout(String sessionID);

}
