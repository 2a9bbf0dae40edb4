/*
 * Performs the simple sign-in over AuthApi on the shared rest client, with no extra interceptors.
 * signInSimple posts the ClientData, and each response's token, expiration, realm, origin, custom
 * id and client id are passed in that order into a new AuthSession's update.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.simpleAuth.ClientData;

import io.reactivex.rxjava3.core.Observable;

/**
 * The simple sign-in: a client known by e-mail or custom id gets a session.
 */
public class ComponentFactory extends BaseService<AuthApi> implements SimpleAuthApi {

    private static SimpleAuthApi instance;

    private ComponentFactory(RestClient restClient) {
        super(restClient, null, AuthApi.class);
    }

    /**
     * One lazily created instance, handed out through the SimpleAuthApi interface.
     */
    public static synchronized SimpleAuthApi getInstance() {
        if (instance == null) {
            instance = new ComponentFactory(NetworkModule.provideRestClient());
        }
        return instance;
    }

    @Override
    public Observable<AuthSession> signInSimple(ClientData body) {
        return api.signInSimple(body).map(item -> new AuthSession().update(item.getAuthToken(), item.getExpirationTime(),
                item.getRealm(), item.getOrigin(), item.getCustomId(), item.getClientId()));
    }
}
