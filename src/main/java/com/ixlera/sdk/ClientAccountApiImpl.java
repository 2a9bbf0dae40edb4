/*
 * Implements the account requests of AccountRequestApi over the AccountApi client inherited from
 * BaseService. Every method except requestPinActivation returns refresher.getSession() flat-mapped
 * into a single api call. The request therefore starts only when that stream emits, runs once per
 * emitted value, and is skipped if the stream errors. The emitted session object itself is never
 * read. Request bodies are built inside the mapping function, so arguments are captured when the
 * method runs but wrapped only at emission. One instance is shared through getInstance.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import okhttp3.ResponseBody;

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

public class ClientAccountApiImpl extends BaseService<AccountApi> implements AccountRequestApi {

    /**
     * Holds the shared instance; set on the first getInstance call.
     */
    private static AccountRequestApi instance;

    private ClientAccountApiImpl() {
        // Private so getInstance is the only way to create one; hands BaseService the
        // NetworkModule rest client, null, and the AccountApi class.
        super(NetworkModule.provideRestClient(), null, AccountApi.class);
    }

    public static AccountRequestApi getInstance() {
        if (instance == null) {
            instance = new ClientAccountApiImpl();
        }
        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<GetAccountInformation> getAccountInformation() {
        // flatMap subscribes to api.getAccountInformation() for each session emission and merges
        // the results into the returned stream; an error from getSession ends the stream before
        // any request is made.
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<GetAccountInformation>>() {
            @Override
            public ObservableSource<GetAccountInformation> apply(AccountManager accountManager) throws Exception {
                return api.getAccountInformation();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> updateAccountInformation(final UpdateAccountInformation updateAccountInformation) {
        // Sends the caller's UpdateAccountInformation unchanged once a session emits; the raw
        // ResponseBody is passed through for the caller to read and close.
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                return api.updateAccountInformation(updateAccountInformation);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> updateBasicInformation(final UpdateAccountBasicInformation updateAccountBasicInformation) {
        // Same gating as updateAccountInformation, with the basic-information payload.
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {

                return api.updateBasicInformation(updateAccountBasicInformation);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> updateAccountText(final String clientId, final String clientEmail, final String token, final String payload) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // Builds a ClientPinConfirmationPayload from clientId, clientEmail, token and
                // payload in that order and sends it through api.confirmPinActivation.
                return api.confirmPinActivation(new ClientPinConfirmationPayload(clientId, clientEmail, token, payload));
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> confirmPinActivation(final String clientId, final String clientEmail, final String payload) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // Wraps clientId, clientEmail and payload in a RequestPinBody for
                // api.requestPinActivation; a new body is built on each session emission.
                return api.requestPinActivation(new RequestPinBody(clientId, clientEmail, payload));
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> requestPinActivation(final String pin) {

        // Unlike every other method here, this call does not wait on refresher.getSession(). It
        // returns api.logout with a LogoutRequestBody holding the pin straight away.
        return api.logout(new LogoutRequestBody(pin));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> setNotificationsEnabled(final String clientId, final boolean isEnabled) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // Builds ConfirmEmailChange from clientId and the boolean flag and posts it via
                // api.confirmEmailChange.
                return api.confirmEmailChange(new ConfirmEmailChange(clientId, isEnabled));
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> updateConsent(final String clientId, final String clientEmail, final String token, final Boolean isNotificationEnable) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // The nullable Boolean goes into ConfirmPhoneUpdate as is, alongside clientId,
                // clientEmail and token, for api.confirmPhoneUpdate.
                return api.confirmPhoneUpdate(new ConfirmPhoneUpdate(clientId, clientEmail, token, isNotificationEnable));
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> confirmPasswordReset(final PasswordResetConfirmation passwordResetConfirmation) {
        // Here the session value is typed as SessionHolder rather than AccountManager; it is still
        // ignored, and only its arrival triggers api.confirmPasswordReset.
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                return api.confirmPasswordReset(passwordResetConfirmation);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> deleteAccount(final DeleteAccountRequestBody deleteAccountRequestBody) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {

                // The delete request body is sent unchanged after the session emits.
                return api.deleteAccount(deleteAccountRequestBody);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<List<ClientEventData>> getEvents(final String clientId, final String clientEmail, final String eventFilter, final int limit) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<List<ClientEventData>>>() {
            @Override
            public ObservableSource<List<ClientEventData>> apply(AccountManager accountManager) throws Exception {

                // The api call takes eventFilter second and clientEmail third, a different order
                // from this method's parameters; keep both in step when editing either signature.
                // limit is passed on without range checks.
                return api.getEvents(clientId, eventFilter, clientEmail, limit);

            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> registerClient(final RegisterClient registerClient) {
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                // Registration payload forwarded unchanged, gated on a SessionHolder emission like
                // confirmPasswordReset.
                return api.registerClient(registerClient);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> registerForPush(final RegisterForPushRequest registerForPushRequest) {
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                // Push registration request forwarded unchanged once the session emits.
                return api.registerForPush(registerForPushRequest);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> requestEmailChange(final EmailChangeRequestBody emailChangeRequestBody) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // Email change request body forwarded unchanged once the session emits.
                return api.requestEmailChange(emailChangeRequestBody);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> requestPasswordReset(final PasswordResetRequest passwordResetRequest) {
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                return api.requestPasswordReset(passwordResetRequest);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> unregisterForPush(final UnregisterForPushRequest unregisterForPushRequest) {
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                // Push unregistration request forwarded unchanged once the session emits.
                return api.unregisterForPush(unregisterForPushRequest);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> confirmEmailChange(final String token, final String channel) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // token and channel are wrapped in a RequestPhoneUpdate and sent through
                // api.requestPhoneUpdate.
                return api.requestPhoneUpdate(new RequestPhoneUpdate(token, channel));
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> requestClientActivation(final ActivateClient activateClient) {
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                // Activation payload forwarded unchanged once the session emits.
                return api.requestClientActivation(activateClient);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> logout(final String clientId) {
        return refresher.getSession().flatMap(new Function<SessionHolder, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(SessionHolder sessionHolder) throws Exception {
                // Wraps clientId in a ConfirmClient and sends it through
                // api.confirmClientActivation; nothing in this method touches local session state.
                return api.confirmClientActivation(new ConfirmClient(clientId));
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ResponseBody> requestPhoneUpdate(final String actualPassword, final String newPassword, final String repeatedPassword) {
        return refresher.getSession().flatMap(new Function<AccountManager, ObservableSource<ResponseBody>>() {
            @Override
            public ObservableSource<ResponseBody> apply(AccountManager accountManager) throws Exception {
                // All three password strings go into ChangePasswordPayload for api.changePassword;
                // no comparison of the new and repeated values is made here.
                return api.changePassword(new ChangePasswordPayload(actualPassword, newPassword, repeatedPassword));
            }
        });
    }
}
