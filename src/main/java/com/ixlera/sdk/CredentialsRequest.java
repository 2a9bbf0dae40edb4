package com.ixlera.sdk;

/**
 * Body of the sign-in with login and password.
 */
public class CredentialsRequest {
    public final String login;
    public final String password;
    public final String realm;

    public CredentialsRequest(String login, String password, String realm) {
        this.login = login;
        this.password = password;
        this.realm = realm;
    }
}
