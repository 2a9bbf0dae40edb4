/*
 * Produces the signed-in client session as an RxJava Observable. It calls the sign-in API with
 * either the stored session token or the stored email, password and Android id. Each chain
 * subscribes on the io scheduler, applies the response to the shared ClientSessionImpl on the main
 * thread, then hands the session to subscribers on the io scheduler. getSession picks the refresh
 * or renew chain by the do-not-track setting and caches it in a static field, so overlapping
 * callers share one request until it terminates.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.api.model.response.SignInResponse;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCache;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SessionManager {


    private static SessionManager instance;
    /**
     * The session object that every chain reads before the request and updates on the response;
     * chains emit this same object.
     */
    private final AccountManager clientSession;
    private final SignInApi apiService;
    /**
     * Static, so every SessionManager shares the cached observable. Only getSession sets it, and
     * only its completion or failure clears it.
     */
    private static Observable<AccountManager> cachedSession;

    private SessionManager() {
        clientSession = ClientSessionImpl.getInstance();
        apiService = SignInService.getInstance();
    }

    /**
     * The branch is chosen when this method runs, not when the result is subscribed, so it
     * reflects the session state at build time. An inactive session with a token signs in with
     * that token. An inactive session without a token is emitted unchanged with no request. An
     * active session signs in with credentials.
     */
    private Observable<AccountManager> buildRefreshObservable() {
        if (!clientSession.isSessionActive()) {
            if (clientSession.hasToken()) {
                return apiService.signInWithToken(clientSession.getSessionToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap((Function<SignInResponse, ObservableSource<? extends AccountManager>>) response -> {
                            // If the stored token was cleared while the request ran, the session
                            // is reset to empty values instead of taking the response.
                            if (clientSession.getSessionToken() == null) {
                                clientSession.updateSession(null, 0, null, null, null, null);
                            } else {
                                clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                            }
                            return Observable.just(clientSession);
                        })
                        .observeOn(Schedulers.io());
            } else {
                return Observable.just(clientSession)
                        .observeOn(Schedulers.io());
            }
        } else {
            // Runs during the build, not on subscription. An active session whose token has
            // expired is ended right away with SESSION_EXPIRATION before the credentials request
            // is sent.
            final boolean endedForExpiry = clientSession.getSessionToken() != null && clientSession.isSessionExpired();
            if (endedForExpiry) {
                ClientSessionImpl.getInstance().endSession(ClientSessionEndReason.SESSION_EXPIRATION);
            }
            return apiService.signInWithCredentials(clientSession.getEmail(), clientSession.getPassword(), DeviceInfo.getAndroidId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function<AuthSession, ObservableSource<? extends AccountManager>>) authSession -> {
                                // Re-checked at response time, because the session may have ended
                                // while the request ran. In that case it is returned without being
                                // updated, unless it was ended above for expiry.
                                if (endedForExpiry || clientSession.isSessionActive())
                                    clientSession.updateSession(authSession.getAuthToken(), authSession.getExpirationTime(), authSession.getRealm(), authSession.getOrigin(), authSession.getCustomId(), authSession.getClientId());
                                return Observable.just(clientSession);
                            }
                    )
                    .observeOn(Schedulers.io());
        }
    }

    /**
     * Same as buildRefreshObservable for an inactive session. An active session signs in through
     * signInWithCredentialsV2 with no expiry check, and the response is applied only if the
     * session is still active when it arrives.
     */
    private Observable<AccountManager> buildRenewObservable() {
        if (!clientSession.isSessionActive()) {
            if (clientSession.hasToken()) {
                return apiService.signInWithToken(clientSession.getSessionToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap((Function<SignInResponse, ObservableSource<? extends AccountManager>>) response -> {
                            if (clientSession.getSessionToken() == null) {
                                clientSession.updateSession(null, 0, null, null, null, null);
                            } else {
                                clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                            }
                            return Observable.just(clientSession);
                        })
                        .observeOn(Schedulers.io());
            } else {
                return Observable.just(clientSession)
                        .observeOn(Schedulers.io());
            }
        } else {

            return apiService.signInWithCredentialsV2(clientSession.getEmail(), clientSession.getPassword(), DeviceInfo.getAndroidId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap((Function<AuthSession, ObservableSource<? extends AccountManager>>) authSession -> {
                                if (clientSession.isSessionActive())
                                    clientSession.updateSession(authSession.getAuthToken(), authSession.getExpirationTime(), authSession.getRealm(), authSession.getOrigin(), authSession.getCustomId(), authSession.getClientId());
                                return Observable.just(clientSession);
                            }
                    )
                    .observeOn(Schedulers.io());
        }
    }

    /**
     * Always signs in with the stored token, whatever the session state, and applies the response
     * as the token branches above do.
     */
    public Observable<AccountManager> signIn() {
        return apiService.signInWithToken(clientSession.getSessionToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<SignInResponse, ObservableSource<? extends AccountManager>>) response -> {
                    if (clientSession.getSessionToken() == null) {
                        clientSession.updateSession(null, 0, null, null, null, null);
                    } else {
                        clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                    }
                    return Observable.just(clientSession);
                })
                .observeOn(Schedulers.io());
    }

    // Shares one cached session request until it completes.
    public synchronized Observable<AccountManager> getSession() {
        if(cachedSession != null) return cachedSession;
        try {
            // The do-not-track setting selects the renew chain, and otherwise the refresh chain.
            // Both are wrapped in ObservableCache with an initial capacity of 16, which replays
            // what was emitted to later subscribers.
            if (Ixlera.settings.sdk.getDoNotTrack()) {
                Observable<AccountManager> renewObservable = buildRenewObservable();
                ObjectHelper.verifyPositive(16, "initialCapacity");
                cachedSession = new ObservableCache<>(renewObservable, 16);
            } else {
                Observable<AccountManager> refreshObservable = buildRefreshObservable();
                ObjectHelper.verifyPositive(16, "initialCapacity");
                cachedSession = new ObservableCache<>(refreshObservable, 16);
            }
            // onComplete and onError both clear the cache.
            cachedSession.subscribe(new Observer<AccountManager>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(AccountManager accountManager) {

                }

                @Override
                public void onError(Throwable e) {
                     setCachedSession(null);
                }

                @Override
                public void onComplete() {
                     setCachedSession(null);
                }
            });
            return cachedSession;
        } catch(Exception e){
            return Observable.error(e);
        }
    }

    /**
     * Signs in with the given token, but the null check still reads the stored token, so the
     * session is reset only when no token is stored.
     */
    public Observable<AccountManager> signInWithToken(String token) {
        return apiService.signInWithToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<SignInResponse, ObservableSource<? extends AccountManager>>) response -> {
                    if (clientSession.getSessionToken() == null) {
                        clientSession.updateSession(null, 0, null, null, null, null);
                    } else {
                        clientSession.updateSession(response.getAuthToken(), response.getExpirationTime(), response.getRealm(), response.getOrigin(), response.getCustomId(), response.getClientId());
                    }
                    return Observable.just(clientSession);
                })
                .observeOn(Schedulers.io());
    }

    /**
     * Synchronized on the same lock as getSession, so clearing cannot interleave with building and
     * assigning a new cache.
     */
    private synchronized void setCachedSession(Observable<AccountManager> cachedSession) {
        SessionManager.cachedSession = cachedSession;
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
