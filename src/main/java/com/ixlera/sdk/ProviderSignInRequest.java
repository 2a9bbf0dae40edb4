/*
 * Carries the values of a sign-in through an identity provider as public final fields. They are
 * set once in the constructor and are meant to be serialized as a request body.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

/**
 * Body of the sign-in through an identity provider.
 */
public class ProviderSignInRequest {
    public final String identityProvider;
    public final String identifier;
    public final String password;
    public final String realm;
    public final String identityProviderToken;
    public final String origin;
    public final String clientId;
    public final Agreements agreements;
    public final Attributes attributes;
    public final String socialDeviceId;

    /**
     * Takes its arguments in the same order as the fields. Nothing is validated or defaulted, so a
     * null argument leaves its field null.
     */
    public ProviderSignInRequest(String identityProvider, String identifier, String password, String realm, String identityProviderToken, String origin, String clientId, Agreements agreements, Attributes attributes, String socialDeviceId) {
        this.identityProvider = identityProvider;
        this.identifier = identifier;
        this.password = password;
        this.realm = realm;
        this.identityProviderToken = identityProviderToken;
        this.origin = origin;
        this.clientId = clientId;
        this.agreements = agreements;
        this.attributes = attributes;
        this.socialDeviceId = socialDeviceId;
    }
}
