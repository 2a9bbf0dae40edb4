/*
 * Declares the caller-facing account operations, many of which mirror AccountApi endpoints. Some
 * methods take the same request models as AccountApi, while others take plain strings and leave
 * building the request to the implementation. It also declares consent, account-text and
 * notification operations that have no matching endpoint in AccountApi. It leaves out
 * changePassword, confirmPhoneUpdate and confirmClientActivation.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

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


public interface AccountRequestApi {

    Observable<ResponseBody> deleteAccount(DeleteAccountRequestBody body);

    Observable<ResponseBody> requestEmailChange(EmailChangeRequestBody body);

    Observable<ResponseBody> updateBasicInformation(UpdateAccountBasicInformation body);

    Observable<ResponseBody> updateAccountInformation(UpdateAccountInformation body);

    Observable<ResponseBody> requestClientActivation(ActivateClient body);

    Observable<ResponseBody> registerClient(RegisterClient body);

    Observable<ResponseBody> confirmPasswordReset(PasswordResetConfirmation body);

    Observable<ResponseBody> requestPasswordReset(PasswordResetRequest body);

    Observable<ResponseBody> registerForPush(RegisterForPushRequest body);

    Observable<ResponseBody> unregisterForPush(UnregisterForPushRequest body);

    /**
     * Takes the same parameters in the same order as AccountApi.getEvents.
     */
    Observable<List<ClientEventData>> getEvents(String action, String timeSince, String timeUntil, int limit);

    /**
     * isAgreed is a boxed Boolean, so null is a possible argument, unlike the primitive enabled
     * flag of setNotificationsEnabled.
     */
    Observable<ResponseBody> updateConsent(final String accessToken, final String sessionId, final String consentKey, Boolean isAgreed);

    Observable<ResponseBody> updateAccountText(final String accessToken, final String sessionId, String note, String action);

    Observable<ResponseBody> setNotificationsEnabled(final String sessionId, final boolean enabled);

    Observable<GetAccountInformation> getAccountInformation();

    /**
     * The arguments come in the order token, phone, email; all three are Strings, so a swapped
     * call still compiles.
     */
    Observable<ResponseBody> confirmPinActivation(String token, String phone, String email);

    Observable<ResponseBody> requestPhoneUpdate(String sessionID, String clientPassword, String phoneNumber);

    Observable<ResponseBody> requestPinActivation(String email);

    Observable<ResponseBody> confirmEmailChange(final String password, final String token);

    Observable<ResponseBody> logout(String sessionID);

}
