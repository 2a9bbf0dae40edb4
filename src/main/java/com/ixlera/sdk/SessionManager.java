package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import ma.j_2;
import ma.m_2;
import ma.n_2;
import util.function.d_2;

/**
 * Keeps one client session and one sign-in service, and hands out session observables built from
 * them.
 */
public class SessionManager {


    private static SessionManager instance;
    private final AccountManager clientSession;
    private final SignInApi apiService;
    /**
     * Static, so every SessionManager shares the cached observable. Only getSession sets it, and
     * only its completion clears it.
     */
    private static j_2<AccountManager> cachedSession;

    private SessionManager() {
        clientSession = ClientSessionImpl.getInstance();
        apiService = SignInService.getInstance();
    }

    /**
     * Used when do-not-track is off. An inactive session with a token signs in by token. An
     * inactive session without one emits the current session with no request. An active session
     * signs in with credentials.
     */
    private j_2<AccountManager> buildRefreshObservable() {
        if (!clientSession.isSessionActive()) {
            if (clientSession.hasToken()) {
                return apiService.signInWithToken(clientSession.getToken())
                        .p(kb.a_2.c)
                        .m(la.a_2.a())
                        .g((d_2<SignInResponse, m_2<? extends AccountManager>>) response -> {
                            // Session token is read when the response arrives, not when the
                            // request was built. If it is null by then, the session is cleared
                            // instead of taking the response values.
                            if (clientSession.getSessionToken() == null) {
                                clientSession.updateSession(null, 0, null, null, null, null);
                            } else {
                                clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                            }
                            return j_2.k(clientSession);
                        })
                        .m(kb.a_2.c);
            } else {
                return j_2.k(clientSession)
                        .m(kb.a_2.c);
            }
        } else {
            // An active session whose token has expired is ended with SESSION_EXPIRATION before
            // the credential sign-in is built.
            if (clientSession.getSessionToken() != null && clientSession.isSessionExpired()) {
                ClientSessionImpl.getInstance().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
            }
            return apiService.signInWithCredentials(clientSession.getToken(), clientSession.getPassword(), DeviceInfo.getAndroidId())
                    .p(kb.a_2.c)
                    .m(la.a_2.a())
                    .g((d_2<AuthSession, m_2<? extends AccountManager>>) authSession -> {
                                // Re-checked at response time, because the session may have ended
                                // while the request ran. In that case it is returned without being
                                // updated.
                                if (clientSession.isSessionActive())
                                    clientSession.updateSession(authSession.getAuthToken(), authSession.getExpirationTime(), authSession.getRealm(), authSession.getOrigin(), authSession.getCustomId(), authSession.getClientId());
                                return j_2.k(clientSession);
                            }
                    )
                    .m(kb.a_2.c);
        }
    }

    /**
     * Same branching as buildRefreshObservable, used when do-not-track is on. The active branch
     * calls signInWithCredentialsV2 and never ends an expired session first.
     */
    private j_2<AccountManager> buildRenewObservable() {
        if (!clientSession.isSessionActive()) {
            if (clientSession.hasToken()) {
                return apiService.signInWithToken(clientSession.getToken())
                        .p(kb.a_2.c)
                        .m(la.a_2.a())
                        .g((d_2<SignInResponse, m_2<? extends AccountManager>>) response -> {
                            if (clientSession.getSessionToken() == null) {
                                clientSession.updateSession(null, 0, null, null, null, null);
                            } else {
                                clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                            }
                            return j_2.k(clientSession);
                        })
                        .m(kb.a_2.c);
            } else {
                return j_2.k(clientSession)
                        .m(kb.a_2.c);
            }
        } else {

            return apiService.signInWithCredentialsV2(clientSession.getToken(), clientSession.getPassword(), DeviceInfo.getAndroidId())
                    .p(kb.a_2.c)
                    .m(la.a_2.a())
                    .g((d_2<AuthSession, m_2<? extends AccountManager>>) authSession -> {
                                if (clientSession.isSessionActive())
                                    clientSession.updateSession(authSession.getAuthToken(), authSession.getExpirationTime(), authSession.getRealm(), authSession.getOrigin(), authSession.getCustomId(), authSession.getClientId());
                                return j_2.k(clientSession);
                            }
                    )
                    .m(kb.a_2.c);
        }
    }

    /**
     * Signs in with the stored token. The response handling is identical to
     * signInWithToken(String).
     */
    public j_2<AccountManager> signIn() {
        return apiService.signInWithToken(clientSession.getToken())
                .p(kb.a_2.c)
                .m(la.a_2.a())
                .g((d_2<SignInResponse, m_2<? extends AccountManager>>) response -> {
                    if (clientSession.getSessionToken() == null) {
                        clientSession.updateSession(null, 0, null, null, null, null);
                    } else {
                        clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                    }
                    return j_2.k(clientSession);
                })
                .m(kb.a_2.c);
    }

    // Shares one cached session request until it completes.
    public synchronized j_2<AccountManager> getSession() {
        // Callers that arrive while a request is cached all get the same observable, so only one
        // sign-in runs at a time.
        if(cachedSession != null) return cachedSession;
        try {
            // The do-not-track setting picks the renew path over the refresh path.
            if (Ixlera.settings.sdk.getDoNotTrack()) {
                j_2<AccountManager> renewObservable = buildRenewObservable();
                ra.b_2.a(16, "initialCapacity");
                cachedSession = new ya.b_2<>(renewObservable);
            } else {
                j_2<AccountManager> refreshObservable = buildRefreshObservable();
                ra.b_2.a(16, "initialCapacity");
                cachedSession = new ya.b_2<>(refreshObservable);
            }
            // Only onComplete clears the cache. onError leaves the cached observable in place.
            cachedSession.c(new n_2<AccountManager>() {
                @Override
                public void onSubscribe(na.b_2 d) {

                }

                @Override
                public void onNext(AccountManager accountManager) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                     setCachedSession(null);
                }
            });
            return cachedSession;
        } catch(Exception e){
            // Any exception while building is returned as an error observable, and nothing is
            // cached.
            return j_2.e(e);
        }
    }

    public j_2<AccountManager> signInWithToken(String token) {
        return apiService.signInWithToken(token)
                .p(kb.a_2.c)
                .m(la.a_2.a())
                .g((d_2<SignInResponse, m_2<? extends AccountManager>>) response -> {
                    if (clientSession.getSessionToken() == null) {
                        clientSession.updateSession(null, 0, null, null, null, null);
                    } else {
                        clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                    }
                    return j_2.k(clientSession);
                })
                .m(kb.a_2.c);
    }

    /**
     * Synchronized on the instance like getSession, so clearing does not interleave with a
     * getSession call.
     */
    private synchronized void setCachedSession(j_2<AccountManager> cachedSession) {
        SessionManager.cachedSession = cachedSession;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
