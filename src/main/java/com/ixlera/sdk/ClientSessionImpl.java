package com.ixlera.sdk;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

public class ClientSessionImpl extends CardsView implements AccountManager {

    private static AccountManager instance;
    private final SessionStore sessionStore;
    private final TokenStore tokenStorage = TokenStorage.getInstance();
    private String clientApiKey;
    /**
     * Field initializers run before the constructor body, so tokenStorage and token are ready when
     * setApiKey is called. The token is loaded from storage once; afterwards it changes only
     * through setToken.
     */
    private Token token = tokenStorage.getToken();

    private ClientSessionImpl() {
        // Called before sessionStore is assigned, so setApiKey must not depend on this class's
        // sessionStore during construction.
        setApiKey(Ixlera.getClientApiKey());
        sessionStore = SessionStore.getInstance();
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new ClientSessionImpl();
        }
        return instance;
    }

    @Override
    public boolean isEnabled() {
        return sessionStore.isEnabled();
    }

    @Override
    public String getStoredValue(String key) {
        return sessionStore.getStoredValue(key);
    }

    /**
     * Returns the authentication token of the current session
     */
    @Override
    public Token getToken() {
        return token;
    }

    /**
     * @return true, if there is an active session. Otherwise, false is returned.
     */
    @Override
    public boolean isActive() {
        return sessionStore.isActive();
    }

    /**
     * Synchronously retrieves the device's e-mail address.
     */
    @Override
    public String getEmail() {
        return sessionStore.getEmail();
    }

    /**
     * Synchronously retrieves the device's client Id
     *
     * @return client Id or null
     */
    @Override
    public String getClientId() {
        // The id stored with setClientId comes first; without one, the cached token's id. Null when
        // neither is held.
        String clientId = sessionStore.getStoredValue("client_id");
        return (clientId != null) ? clientId : (token != null) ? token.getClientId() : null;
    }

    /**
     * Synchronously returns the api key associated with the current session
     *
     * @return api key or null
     */
    @Override
    public String getApiKey() {
        return clientApiKey;
    }

    @Override
    public void clearSession() {
        sessionStore.clear();
    }

    /**
     * Retrieves session Id from the storage.
     *
     * @return session Id.
     */
    @Override
    public String getSessionId() {
        return sessionStore.getSessionId();
    }

    @Override
    public String getSessionToken() {
        return sessionStore.getSessionToken();
    }

    @Override
    public void put(String key, String value) {
        sessionStore.put(key, value);
    }

    @Override
    public void resetSession() {
        sessionStore.clear();
        // Unlike clearSession, this also calls clear on ClientSignedInEvent.
        ClientSignedInEvent.getInstance().clear();
    }

    /**
     * Stores the device's e-mail address.
     */
    @Override
    public void setEmail(String email) {
        sessionStore.setEmail(email);
    }

    /**
     * Stores the device's client Id
     */
    @Override
    public void setClientId(String clientId) {
        sessionStore.setClientId(clientId);
    }

    /**
     * Stores the device's session Id
     */
    @Override
    public void setSessionId(String sessionId) {
        sessionStore.setSessionId(sessionId);
    }

    @Override
    public void setApiKey(@NonNull String apiKey) {
        clientApiKey = apiKey;
        boolean destroySessionOnApiKeyChange = Ixlera.settings.sdk.shouldDestroySessionOnApiKeyChange;

        String storedApiKey = tokenStorage.getApiKey();

        // Nothing happens when no key was stored yet or the key is unchanged. A different key
        // either destroys the session or posts SessionExpiredEvent with the new key, depending on
        // the SDK setting.
        if (storedApiKey != null && !storedApiKey.equals(apiKey)) {
            if (destroySessionOnApiKeyChange) {
                destroySession();
            } else {
                SessionExpiredEvent.getInstance()
                        .post(apiKey);
            }
        }
        // The new key is stored in every case, so the comparison above fires only once per change.
        tokenStorage.setApiKey(apiKey);
    }

    @Override
    public void setToken(Token newToken) {
        token = newToken;
        // Updates the in-memory token and persists it, keeping getToken and storage in step.
        tokenStorage.setToken(token);
    }

    @Override
    public void logout(ClientSessionEndReason reason) {
        // The session is destroyed before the sign-out event is posted, so listeners see it
        // already gone.
        destroySession();
        ClientSignOutEvent.getInstance().post(reason);
    }
}
