/*
 * Persists the client Token, as Gson JSON, and the API key in shared preferences through one
 * lazily created instance. Each value is passed through HashUtils.encode before writing and
 * HashUtils.decode after reading.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public class TokenStorage extends BaseStore implements TokenStore {


    private static TokenStore instance;

    private TokenStorage() {
        super();
    }

    public static TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStorage();
        }
        return instance;
    }

    @Override
    public Token getToken() {
        return gson.fromJson(HashUtils.decode(sharedPreferences.getString("client_token", null)), Token.class);
    }

    @Override
    public String getApiKey() {
        return HashUtils.decode(sharedPreferences.getString("client_api_key", null));
    }

    @Override
    public void setApiKey(String apiKey) {
        String encoded = HashUtils.encode(apiKey);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getApiKey sees the new value immediately.
        sharedPreferences.edit().putString("client_api_key", encoded).apply();
    }

    @Override
    public void setToken(Token token) {
        String encoded = HashUtils.encode(gson.toJson(token));
        sharedPreferences.edit().putString("client_token", encoded).apply();
    }
}
