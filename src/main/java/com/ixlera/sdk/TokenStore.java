package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

/**
 * Persists the client's token and API key.
 */
public interface TokenStore {

    Token getToken();

    void setToken(Token token);

    String getApiKey();

    void setApiKey(String apiKey);
}
