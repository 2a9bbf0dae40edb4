/*
 * Implements SignInApi over the inherited AuthApi client, held as one shared instance that is
 * built lazily from NetworkModule's RestClient. The credential and provider methods wrap their
 * call in Observable.just(...).flatMap, then map the SignInResponse onto an AuthSession through
 * update. signInWithToken returns the refresh response as it is. signInConditionally returns the
 * conditional response without mapping it.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

public class SignInService extends BaseService<AuthApi> implements SignInApi {
    /**
     * Holds the shared instance that getInstance returns; it is set on the first call and reused
     * after that.
     */
    private static SignInApi instance;

    private SignInService(RestClient restClient) {
        // The null second argument is handed to BaseService as it is; the api field used below is
        // inherited from that base class.
        super(restClient, null, AuthApi.class);
    }

    public static SignInApi getInstance(){
        if (instance == null){
            RestClient mRestClient = NetworkModule.provideRestClient();

            instance = new SignInService(mRestClient);
        }
        return instance;
    }

    @Override
    public Observable<AuthSession> signInWithCredentials(final String login, final String password, final String realm) {
        // Created once per call, so each returned Observable has its own AuthSession. Subscribing
        // to the same Observable twice passes that same instance to update again.
        AuthSession session = new AuthSession();

        // The flatMap function runs only when the Observable is subscribed, so the CredentialsRequest
        // is built and signIn is called at that point, not when this method returns.
        return Observable.just( session ).flatMap( new Function<AuthSession, ObservableSource<? extends AuthSession>>() {
            @Override
            public ObservableSource<? extends AuthSession> apply(final AuthSession session) throws Exception {
                return api.signIn(new CredentialsRequest(login, password, realm)).map(new Function<SignInResponse, AuthSession>() {
                    @Override
                    public AuthSession apply(SignInResponse item) throws Exception {
                        // Subscribers receive whatever update returns, built from the response's
                        // token, expiry time, realm, origin, custom id and client id.
                        return session.update(item.getAuthToken(), item.getExpirationTime(), item.getRealm(),
                                item.getOrigin(), item.getCustomId(), item.getClientId());
                    }
                });
            }
        });
    }

    @Override
    public Observable<AuthSession> signInWithCredentialsV2(final String login, final String password, final String realm) {
        // Follows the same flow as signInWithCredentials; only the endpoint differs, api.signInV2
        // instead of api.signIn.
        AuthSession session = new AuthSession();

        return Observable.just( session ).flatMap( new Function<AuthSession, ObservableSource<? extends AuthSession>>() {
            @Override
            public ObservableSource<? extends AuthSession> apply(final AuthSession session) throws Exception {
                return api.signInV2(new CredentialsRequest(login, password, realm)).map(new Function<SignInResponse, AuthSession>() {
                    @Override
                    public AuthSession apply(SignInResponse item) throws Exception {
                        return session.update(item.getAuthToken(), item.getExpirationTime(), item.getRealm(),
                                item.getOrigin(), item.getCustomId(), item.getClientId());
                    }
                });
            }
        });
    }

    @Override
    public Observable<SignInResponse> signInWithToken(final String refreshToken) {
        // Unlike the other methods, this one builds the RefreshTokenRequest and calls
        // api.refreshToken as soon as it is invoked. The SignInResponse is passed through without
        // creating an AuthSession.
        return api.refreshToken( new RefreshTokenRequest(refreshToken) );
    }

    @Override
    public Observable<AuthSession> signInWithProvider(final String accessToken, final ClientIdentityProvider provider, final String identifier, final String password, final String realm, final String origin, final String clientId, final Agreements agreements, final Attributes attributes, final String socialDeviceId) {
        AuthSession session = new AuthSession();

        // Handles the session as signInWithCredentials does. The ProviderSignInRequest takes the
        // ten provider arguments in its own order, starting with the provider name and the
        // identifier.
        return Observable.just( session ).flatMap( new Function<AuthSession, ObservableSource<? extends AuthSession>>() {
            @Override
            public ObservableSource<? extends AuthSession> apply(final AuthSession session) throws Exception {
                // provider.getProvider() is evaluated only when the Observable runs. A null provider
                // therefore surfaces inside the stream, not when this method is called.
                return api.signInWithProvider( new ProviderSignInRequest(provider.getProvider(), identifier, password, realm, accessToken, origin, clientId, agreements, attributes, socialDeviceId)).map(new Function<SignInResponse, AuthSession>() {
                    @Override
                    public AuthSession apply(SignInResponse item) throws Exception {
                        return session.update(item.getAuthToken(), item.getExpirationTime(), item.getRealm(),
                                item.getOrigin(), item.getCustomId(), item.getClientId());
                    }
                });
            }
        });
    }

    @Override
    public Observable<ConditionalAuthResponse> signInConditionally(final String identifier, final String accessToken, final ClientIdentityProvider provider, final String password, final String realm, final String origin, final String clientId, final Agreements agreements, final Attributes attributes, final String socialDeviceId) {
        // The ConditionalAuthResponse emitted by just is never read; it only gives flatMap a value
        // to start from. Subscribers receive the server's own response from conditionalSignIn.
        ConditionalAuthResponse response = new ConditionalAuthResponse();

        return Observable.just( response ).flatMap( new Function<ConditionalAuthResponse, ObservableSource<? extends ConditionalAuthResponse>>() {
            @Override
            public ObservableSource<? extends ConditionalAuthResponse> apply(final ConditionalAuthResponse response) throws Exception {
                return api.conditionalSignIn(new ProviderSignInRequest(provider.getProvider(), identifier, password, realm, accessToken, origin, clientId, agreements, attributes, socialDeviceId));
            }
        });
    }

}
