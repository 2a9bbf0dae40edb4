package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.model.Token;

import java.security.NoSuchAlgorithmException;

/**
 * Session logic shared by the client session: a uuid per sign-in identity, the session token and
 * its validity, built on the stored values and the token that the subclass keeps.
 */
public abstract class CardsView implements AccountManager {

    static final String KEY_UUID = "client_uuid";
    static final String KEY_UUID_FOR = "client_uuid_for_";
    static final String KEY_SESSION_TOKEN = "session_token";
    static final String KEY_SESSION_ACTIVE = "session_active";
    static final String KEY_PASSWORD = "client_password";
    static final String KEY_END_REASON = "session_end_reason";

    /**
     * A uuid is created on first use and kept until the session store is cleared.
     */
    @Override
    public String getUuid() {
        String uuid = getStoredValue(KEY_UUID);
        if (uuid == null) {
            uuid = SessionIdGenerator.generate();
            setUuid(uuid);
        }
        return uuid;
    }

    @Override
    public void setUuid(String uuid) {
        put(KEY_UUID, uuid);
    }

    /**
     * An identity seen before keeps its saved uuid; a new one gets a uuid derived from it. With no
     * identity the current uuid is kept.
     */
    @Override
    public String getUuidFor(String authId) {
        if (authId == null) {
            return getUuid();
        }
        String saved = getStoredValue(KEY_UUID_FOR + authId);
        return saved != null ? saved : SessionIdGenerator.generateFrom(authId);
    }

    @Override
    public void saveUuidFor(String authId, String uuid) {
        if (authId != null) {
            put(KEY_UUID_FOR + authId, uuid);
        }
    }

    @Override
    public void saveSession(String token, long expiration, String realm, String origin, String customId, String clientId) {
        setToken(new Token(token, expiration, realm, origin, customId, clientId));
        put(KEY_SESSION_TOKEN, token);
    }

    /**
     * A null token drops the stored one.
     */
    @Override
    public void updateSession(String token, long expiration, String realm, String origin, String customId, String clientId) {
        if (token == null) {
            setToken(null);
            put(KEY_SESSION_TOKEN, null);
            return;
        }
        saveSession(token, expiration, realm, origin, customId, clientId);
    }

    @Override
    public void renewSession() {
        put(KEY_SESSION_ACTIVE, Boolean.TRUE.toString());
        put(KEY_END_REASON, null);
        ClientSignedInEvent.getInstance().post();
    }

    @Override
    public void invalidateSession() {
        put(KEY_SESSION_ACTIVE, Boolean.FALSE.toString());
    }

    /**
     * The session is destroyed and the sign-out announced; the reason is kept.
     */
    @Override
    public void endSession(ClientSessionEndReason reason) {
        logout(reason);
        put(KEY_END_REASON, reason.name());
    }

    @Override
    public boolean isSessionActive() {
        return Boolean.parseBoolean(getStoredValue(KEY_SESSION_ACTIVE)) && isTokenValid();
    }

    @Override
    public boolean isSessionExpired() {
        Token token = getToken();
        return token != null && token.getExpiration() < Clock.now().getTime();
    }

    @Override
    public boolean isTokenValid() {
        Token token = getToken();
        return token != null && token.getRawJwt() != null && token.getExpiration() >= Clock.now().getTime();
    }

    @Override
    public boolean hasToken() {
        return getSessionToken() != null;
    }

    @Override
    public String getPassword() {
        return getStoredValue(KEY_PASSWORD);
    }

    /**
     * A digest of the client id, so that a change of client shows in fingerprints built from it.
     */
    @Override
    public String getClientHash() {
        String clientId = getClientId();
        if (clientId == null) {
            return null;
        }
        try {
            return HashUtils.digest(clientId);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The client id of a signed-in client; null while signed out.
     */
    @Override
    public String getAccountId() {
        return isSessionActive() ? getClientId() : null;
    }

    /**
     * Drops the token and every stored session value.
     */
    protected void destroySession() {
        setToken(null);
        clearSession();
    }
}
