/*
 * Defines the client's account and session state: the token, identifiers such as email, client id,
 * API key, session id and uuid, and arbitrary key-value pairs. The session is controlled by calls
 * that save, update, renew, invalidate, clear, reset or end it. It can be checked through
 * isSessionActive, isSessionExpired, isTokenValid and hasToken. The interface extends
 * SessionHolder.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

/**
 * The client's session: its token, identifiers and stored values.
 */
public interface AccountManager extends SessionHolder {

    boolean isEnabled();

    String getStoredValue(String key);

    Token getToken();

    void setToken(Token token);

    boolean isActive();

    String getEmail();

    void setEmail(String email);

    String getClientId();

    void setClientId(String clientId);

    String getApiKey();

    void setApiKey(String apiKey);

    String getSessionId();

    void setSessionId(String sessionId);

    String getSessionToken();

    void put(String key, String value);

    void clearSession();

    void resetSession();

    void logout(ClientSessionEndReason reason);

    void setUuid(String uuid);

    String getUuidFor(String authId);

    void saveUuidFor(String authId, String uuid);

    /**
     * Takes the same six values, in the same order, as AuthSession.update.
     */
    void saveSession(String token, long expiration, String realm, String origin, String customId, String clientId);

    void updateSession(String token, long expiration, String realm, String origin, String customId, String clientId);

    void renewSession();

    void invalidateSession();

    void endSession(ClientSessionEndReason reason);

    boolean isSessionActive();

    boolean isSessionExpired();

    boolean isTokenValid();

    boolean hasToken();

    String getPassword();

    String getClientHash();

    String getAccountId();
}
