/*
 * Declares the sign-in calls as Retrofit POST endpoints, each returning an RxJava Observable.
 * Paths are resolved against the Retrofit base URL, so the host is set where the Retrofit instance
 * is built.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.simpleAuth.ClientData;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's sign-in endpoints. Paths are relative to the base URL.
 */
public interface AuthApi {

    /**
     * The v3 and v4 login calls take the same CredentialsRequest body; only the path differs.
     */
    @POST("sauth/v3/auth/login")
    Observable<SignInResponse> signIn(@Body CredentialsRequest body);

    @POST("sauth/v4/auth/login")
    Observable<SignInResponse> signInV2(@Body CredentialsRequest body);

    @POST("sauth/v3/auth/refresh")
    Observable<SignInResponse> refreshToken(@Body RefreshTokenRequest body);

    @POST("sauth/v3/auth/identity-provider")
    Observable<SignInResponse> signInWithProvider(@Body ProviderSignInRequest body);

    /**
     * This is the only call here whose answer is a ConditionalAuthResponse rather than a
     * SignInResponse.
     */
    @POST("sauth/v3/auth/identity-provider/conditional")
    Observable<ConditionalAuthResponse> conditionalSignIn(@Body ProviderSignInRequest body);

    @POST("sauth/v3/auth/simple")
    Observable<SignInResponse> signInSimple(@Body ClientData body);
}
