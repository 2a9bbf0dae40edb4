package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

import ma.Single;

/**
 * One sign-in call that takes client data and emits an AuthSession.
 */
public interface SimpleAuthApi {
    Single<AuthSession> signInSimple(ClientData body);
}
