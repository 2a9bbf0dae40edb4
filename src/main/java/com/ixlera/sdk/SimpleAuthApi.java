package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

import io.reactivex.rxjava3.core.Observable;

/**
 * One sign-in call that takes client data and emits an AuthSession.
 */
public interface SimpleAuthApi {
    Observable<AuthSession> signInSimple(ClientData body);
}
