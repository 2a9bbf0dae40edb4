/* Stand-in for Firebase Auth (not served by any registry): only the members the app calls. */
package com.google.firebase.auth;

public class GetTokenResult
{
    private final String token;
    private final long expirationTimestamp;

    GetTokenResult( String token, long expirationTimestamp )
    {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken()
    {
        return token;
    }

    public long getExpirationTimestamp()
    {
        return expirationTimestamp;
    }
}
