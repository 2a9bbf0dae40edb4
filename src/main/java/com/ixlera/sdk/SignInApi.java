/*
 * Sign-in operations: by login and password (two endpoint versions), by refresh token, through an
 * identity provider, and a conditional provider sign-in. Credential and provider sign-ins resolve
 * to an AuthSession, while the token and conditional forms return the server's response types.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;

public interface SignInApi {

    Observable<AuthSession> signInWithCredentials(String login, String password, String realm);

    Observable<AuthSession> signInWithCredentialsV2(String login, String password, String realm);

    Observable<SignInResponse> signInWithToken(String refreshToken);

    Observable<AuthSession> signInWithProvider(String accessToken, ClientIdentityProvider provider, String identifier, String password, String realm, String origin, String clientId, Agreements agreements, Attributes attributes, String socialDeviceId);

    /**
     * The leading parameters are ordered identifier, accessToken, provider here, but accessToken,
     * provider, identifier in signInWithProvider.
     */
    Observable<ConditionalAuthResponse> signInConditionally(String identifier, String accessToken, ClientIdentityProvider provider, String password, String realm, String origin, String clientId, Agreements agreements, Attributes attributes, String socialDeviceId);
}
