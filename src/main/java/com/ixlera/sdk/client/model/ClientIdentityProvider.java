package com.ixlera.sdk.client.model;

/**
 * Who vouches for a client at sign-in, by its name in the API.
 */
public enum ClientIdentityProvider {
    IXLERA("IXLERA"),
    OAUTH("OAUTH");

    private final String provider;

    ClientIdentityProvider(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
