package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer to a sign-in: the session token, its expiry (epoch milliseconds) and the
 * client it belongs to.
 */
public class SignInResponse {

    @SerializedName("token")
    private String authToken;

    @SerializedName("expiration")
    private long expirationTime;

    @SerializedName("realm")
    private String realm;

    @SerializedName("origin")
    private String origin;

    @SerializedName("customId")
    private String customId;

    @SerializedName("clientId")
    private String clientId;

    public String getAuthToken() {
        return authToken;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getRealm() {
        return realm;
    }

    public String getOrigin() {
        return origin;
    }

    public String getCustomId() {
        return customId;
    }

    public String getClientId() {
        return clientId;
    }
}
