/*
 * Acts as the client-side account and session coordinator: it wraps account, sign-in, push and
 * event API observables into executable call objects, and keeps the stored session and uuid in
 * step with each result. Every network call runs on the io scheduler and delivers on the Android
 * main thread, so map blocks and success listeners run on the main thread. Sign-in and restore
 * paths save the session and then, through success listeners, flush the tracker, renew the session
 * and call notifyContextChanged, which asks for push registration and tells the in-app manager.
 * Events from the registered singletons reach onEvent, which queues them until SdkInitializedEvent
 * arrives and then replays them. Push registration is skipped when a hash of the request matches
 * the stored one and the stored expiry has not passed.
 */
package com.ixlera.sdk.client

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import com.ixlera.sdk.AccountManager
import com.ixlera.sdk.AuthSession
import com.ixlera.sdk.AuthSuccessListener
import com.ixlera.sdk.ClientEvent
import com.ixlera.sdk.ClientSignOutEvent
import com.ixlera.sdk.ClientSignedInEvent
import com.ixlera.sdk.ApiErrorListener
import com.ixlera.sdk.Clock
import com.ixlera.sdk.ComponentFactory
import com.ixlera.sdk.DateFormatter
import com.ixlera.sdk.DeviceInfo
import com.ixlera.sdk.DoNotTrackChangedEvent
import com.ixlera.sdk.EventDispatcher
import com.ixlera.sdk.EventListener
import com.ixlera.sdk.HashUtils
import com.ixlera.sdk.PendingEvent
import com.ixlera.sdk.PeriodicJobEvent
import com.ixlera.sdk.PreferenceStore
import com.ixlera.sdk.PushRegistrationStore
import com.ixlera.sdk.RetryWithDelay
import com.ixlera.sdk.SdkInitializedEvent
import com.ixlera.sdk.SecurityEvent
import com.ixlera.sdk.SessionController
import com.ixlera.sdk.SessionExpiredEvent
import com.ixlera.sdk.SessionIdGenerator
import com.ixlera.sdk.SessionManager
import com.ixlera.sdk.SignInApi
import com.ixlera.sdk.SignInService
import com.ixlera.sdk.SimpleAuthApi
import com.ixlera.sdk.SuccessListener
import com.ixlera.sdk.AccountRequestApi
import com.ixlera.sdk.ClientAccountApiImpl
import com.ixlera.sdk.ClientSessionImpl
import com.ixlera.sdk.TokenStorage
import com.ixlera.sdk.client.model.AuthConditions
import com.ixlera.sdk.client.model.ClientIdentityProvider
import com.ixlera.sdk.client.model.ConditionalAuthResponse
import com.ixlera.sdk.client.model.ConditionalAuthenticationStatus
import com.ixlera.sdk.client.model.DeleteAccountRequestBody
import com.ixlera.sdk.client.model.EmailChangeRequestBody
import com.ixlera.sdk.client.model.GetAccountInformation
import com.ixlera.sdk.client.model.NoTokenException
import com.ixlera.sdk.client.model.UpdateAccountBasicInformation
import com.ixlera.sdk.client.model.UpdateAccountInformation
import com.ixlera.sdk.client.model.client.ActivateClient
import com.ixlera.sdk.client.model.client.Agreements
import com.ixlera.sdk.client.model.client.Attributes
import com.ixlera.sdk.client.model.client.ClientEventsQuery
import com.ixlera.sdk.client.model.client.RegisterClient
import com.ixlera.sdk.client.model.events.ClientEventData
import com.ixlera.sdk.client.model.listener.OnClientStateChangeListener
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation
import com.ixlera.sdk.client.model.password.PasswordResetRequest
import com.ixlera.sdk.client.model.push.RegisterForPushRequest
import com.ixlera.sdk.client.model.push.UnregisterForPushRequest
import com.ixlera.sdk.client.model.simpleAuth.ClientData
import com.ixlera.sdk.core.Ixlera
import com.ixlera.sdk.core.listeners.ActionListener
import com.ixlera.sdk.core.listeners.DataActionListener
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener
import com.ixlera.sdk.core.net.ApiCallWithErrorListener
import com.ixlera.sdk.core.net.ApiCallWithSuccessListener
import com.ixlera.sdk.core.net.BasicApiCall
import com.ixlera.sdk.core.net.BasicDataApiCall
import com.ixlera.sdk.core.net.DataApiCallWithListener
import com.ixlera.sdk.core.net.IApiCall
import com.ixlera.sdk.core.net.IDataApiCall
import com.ixlera.sdk.core.persistence.manager.CacheManager
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason
import com.ixlera.sdk.core.types.enums.ClientSignOutMode
import com.ixlera.sdk.core.types.enums.PushRegistrationOrigin
import com.ixlera.sdk.core.types.model.InitializationConfig
import com.ixlera.sdk.core.types.model.Token
import com.ixlera.sdk.core.types.model.TokenPayload
import com.ixlera.sdk.error.ApiError
import com.ixlera.sdk.event.Tracker
import com.ixlera.sdk.event.model.RecognizeClientEvent
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager
import com.ixlera.sdk.injector.inapp.InAppOperationsManager
import io.reactivex.rxjava3.functions.Function
import java.nio.charset.StandardCharsets
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.TimeZone

/**
 * Receives the seven event types registered in registerListeners through onEvent, and reports
 * push-registration needs to pushListener.
 */
internal class ClientManager(private val pushListener: OnRegisterForPushListener) : EventListener {
    /**
     * Session, uuid and client id storage; most methods read or reset identity through this
     * object.
     */
    private val clientStorage: AccountManager = ClientSessionImpl.getInstance()
    private val clientApi: AccountRequestApi = ClientAccountApiImpl.getInstance()
    private val authApi: SignInApi = SignInService.getInstance()
    private val accountApi: SimpleAuthApi = ComponentFactory.getInstance()
    private val sessionManager: SessionManager = SessionManager.getInstance()
    private val preferences: PreferenceStore = PreferenceStore.getInstance()
    private val pushCache: PushRegistrationStore = PushRegistrationStore.getInstance()
    private val inAppManager: IInAppOperationsManager = InAppOperationsManager.getInstance()
    private val lifecycle = EventDispatcher()
    /**
     * Defaults to the NULL listener, so onEvent can call it without null checks;
     * setStateChangeListener and clearStateListener restore that default.
     */
    private var stateListener: OnClientStateChangeListener = OnClientStateChangeListener.NULL
    /**
     * Set only when SdkInitializedEvent arrives; until then onEvent queues every other event in
     * pendingEvents instead of handling it.
     */
    private var signedIn: Boolean = false
    /**
     * Events received before SdkInitializedEvent, replayed in arrival order once it arrives.
     */
    private val pendingEvents: MutableList<PendingEvent> = ArrayList()

    init {
        // Listeners are registered before the dispatcher starts, so this instance is already
        // subscribed when dispatching begins.
        registerListeners()
        lifecycle.start()
    }

    /**
     * Executes sessionManager.signInWithToken for the given id and ignores success; on any
     * ApiError the local session is ended with SYSTEM_SIGN_OUT.
     */
    private fun signOutRemotely(authId: String) {
        BasicApiCall(sessionManager.signInWithToken(authId))
            .execute(object : ActionListener {
                override fun onAction() {
                }
            }, object : DataActionListener<ApiError> {
                override fun onDataAction(apiError: ApiError) {
                    setSessionEndReason(ClientSessionEndReason.SYSTEM_SIGN_OUT)
                }
            })
    }

    private fun flushTracker() {
        Tracker.flush()
    }

    /**
     * Subscribes this instance to each event singleton; an event type left out here never reaches
     * onEvent.
     */
    private fun registerListeners() {
        DoNotTrackChangedEvent.getInstance().register(this)
        ClientSignOutEvent.getInstance().register(this)
        ClientSignedInEvent.getInstance().register(this)
        SecurityEvent.getInstance().register(this)
        SessionExpiredEvent.getInstance().register(this)
        SdkInitializedEvent.getInstance().register(this)
        PeriodicJobEvent.getInstance().register(this)
    }

    private fun registerPushOnStart() {
        requestPushRegistration(PushRegistrationOrigin.APP_STARTED)
    }

    /**
     * Clears the session and stores a new uuid, derived with generateFrom when an argument is
     * given and freshly generated when it is null; the tracker is flushed first, before the uuid
     * changes.
     */
    fun resetClient(uuid: String?) {
        flushTracker()
        clientStorage.clearSession()
        val newUuid = if (uuid != null) SessionIdGenerator.generateFrom(uuid) else SessionIdGenerator.generate()
        clientStorage.setUuid(newUuid)
    }

    /**
     * Wraps clientApi.confirmEmailChange with the given uuid and the device's Android id into a
     * call that runs on io and delivers on the main thread.
     */
    fun fetchClient(uuid: String?): IApiCall {
        return BasicApiCall(
            clientApi.confirmEmailChange(uuid, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Passes both the stored uuid (this.uuid) and the uuid argument, plus the Android id, to
     * clientApi.confirmPinActivation.
     */
    fun fetchClientByUuid(uuid: String?): IApiCall {
        return BasicApiCall(
            clientApi.confirmPinActivation(this.uuid, uuid, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Builds a new call on each read; the map turns a missing token into a NoTokenException, which
     * RxJava delivers as an error instead of a value.
     */
    val tokenRequest: IApiCall
        get() = BasicApiCall(
            sessionManager.signIn()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map({ storage: AccountManager ->
                    val token = storage.token
                    if (token != null) token else throw NoTokenException()
                })
        )

    /**
     * Same steps as resetClient with a null argument: flush, clear the session, store a freshly
     * generated uuid.
     */
    fun resetClientIdentity() {
        flushTracker()
        clientStorage.clearSession()
        val uuid = SessionIdGenerator.generate()
        clientStorage.setUuid(uuid)
    }

    fun clearStateListener() {
        stateListener = OnClientStateChangeListener.NULL
    }

    // Events arriving before the SDK is initialized are queued and replayed afterwards.
    override fun onEvent(event: ClientEvent, params: HashMap<String, Any>) {
        // Setting signedIn before the replay loop matters: replayed events re-enter onEvent and
        // must reach the handling branch, not be queued again.
        if (event.javaClass == SdkInitializedEvent::class.java) {
            signedIn = true
            registerPushOnStart()
            // Each queued event is handled with the params captured when it first arrived.
            if (pendingEvents.isEmpty().not()) {
                for (pending in pendingEvents) {
                    onEvent(pending.event, pending.params)
                }
            }
        }
        // Each event class is checked separately, so a single call runs at most the one matching
        // branch.
        if (signedIn) {
            // A DoNotTrackChangedEvent without the do_not_track_mode key is ignored; the value
            // must be a Boolean or the cast throws.
            if (event.javaClass == DoNotTrackChangedEvent::class.java && params.containsKey("do_not_track_mode")) {
                val enabled = params["do_not_track_mode"] as Boolean
                flushTracker()
                clientStorage.clearSession()
                val uuid = SessionIdGenerator.generate()
                clientStorage.setUuid(uuid)
                // The identity is reset whichever way the flag changed; notifyContextChanged only
                // asks for push registration while doNotTrack is off.
                notifyContextChanged()
                // Turning do-not-track on also unregisters this device from push, with empty
                // listeners so the outcome is not reported.
                if (enabled) {
                    unregisterFromPush(UnregisterForPushRequest(DeviceInfo.getAndroidId()))
                        .execute(object : ActionListener {
                            override fun onAction() {
                            }
                        }, object : DataActionListener<ApiError> {
                            override fun onDataAction(apiError: ApiError) {
                            }
                        })
                }
            }
            if (event.javaClass == SecurityEvent::class.java) {
                requestPushRegistration(PushRegistrationOrigin.SECURITY_REASON)
            }
            if (event.javaClass == PeriodicJobEvent::class.java) {
                requestPushRegistration(PushRegistrationOrigin.PERIODIC_JOB)
            }
            if (event.javaClass == ClientSignOutEvent::class.java) {
                // The reason is read from params under ClientSignOutEvent.EXTRA_REASON and passed
                // unchanged to the state listener.
                val reason = params[ClientSignOutEvent.EXTRA_REASON] as ClientSessionEndReason
                stateListener.onClientSignedOut(reason)
            }
            if (event.javaClass == ClientSignedInEvent::class.java) {
                stateListener.onClientSignedIn()
            }
            // The expired session's uuid, read from EXTRA_UUID, is passed to signOutRemotely.
            if (event.javaClass == SessionExpiredEvent::class.java) {
                signOutRemotely(params[SessionExpiredEvent.EXTRA_UUID] as String)
            }
        } else {
            // Events before initialization, including any DoNotTrack or sign-out events, wait here
            // instead of being dropped.
            pendingEvents.add(PendingEvent(event, params))
        }
    }

    /**
     * Returns a call whose result is the authentication status and conditions; the session is
     * stored only when the server reports SUCCESS with a token.
     */
    fun signInWithCredentials(
        authId: String?,
        password: String?,
        customId: String?
    ): IDataApiCall<AuthConditions> {
        // With doNotTrack on, no request is made and the returned call fails with this message.
        if (Ixlera.settings.sdk.doNotTrack) {
            val exception = Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled.")
            val single = Observable.error<AuthConditions>(exception)
            return BasicDataApiCall(single)
        }
        // resolveUuid may clear the current session when the auth id maps to a different uuid from
        // the active one.
        val uuid = resolveUuid(authId)
        val result = authApi.signInConditionally(
            clientStorage.getClientId(),
            null,
            ClientIdentityProvider.IXLERA,
            uuid,
            customId,
            authId,
            password,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<ConditionalAuthResponse, AuthConditions> { response: ConditionalAuthResponse ->
                if (response.token != null && ConditionalAuthenticationStatus.valueOf(response.status) == ConditionalAuthenticationStatus.SUCCESS) {
                    // Runs on the main thread, because map comes after observeOn; expiration is
                    // converted to Long before it is stored.
                    clientStorage.saveSession(response.token, response.expiration.toLong(), response.realm, response.origin, response.customId, response.clientId)
                }
                // valueOf throws on a status name not in ConditionalAuthenticationStatus, and that
                // becomes an error on the stream.
                AuthConditions(ConditionalAuthenticationStatus.valueOf(response.status), response.conditions)
            })

        // After a successful emission the tracker is flushed, the session renewed and the
        // context-change notice sent, in that order.
        return DataApiCallWithListener(result, object : AuthSuccessListener<AuthConditions> {
            override fun onSuccess(conditions: AuthConditions) {
                flushTracker()
                clientStorage.renewSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Current uuid read from storage on each access; other members use it as this.uuid or uuid.
     */
    val uuid: String
        get() = clientStorage.getUuid()

    /**
     * Throws a RuntimeException for a null auth id instead of asking storage.
     */
    fun getUuidForAuthId(authId: String?): String {
        if (authId == null) {
            throw RuntimeException("Auth id cannot be null")
        }
        return clientStorage.getUuidFor(authId)
    }

    /**
     * Looks up the uuid stored for the auth id and clears the session when it differs from
     * Client.getUuid(), so a sign-in under another identity starts without the old session.
     */
    private fun resolveUuid(authId: String?): String {
        val uuid = clientStorage.getUuidFor(authId)
        if (uuid != Client.getUuid()) clientStorage.clearSession()
        return uuid
    }

    fun isSignedIn(): Boolean = clientStorage.isSessionActive()

    /**
     * Expired when the stored expiry time is earlier than now; for example an expiry of 1000 and a
     * clock reading of 2000 count as expired.
     */
    fun isPushRegistrationExpired(): Boolean = pushCache.getRegistrationRequestExpiry() < Clock.now().time

    /**
     * Saves the uuid for the auth id first, then clears the session if that uuid is not
     * Client.getUuid().
     */
    private fun storeUuid(authId: String?, uuid: String) {
        clientStorage.saveUuidFor(authId, uuid)
        if (uuid != Client.getUuid()) clientStorage.clearSession()
    }

    fun isTokenValid(): Boolean {
        return clientStorage.isTokenValid()
    }

    /**
     * Does both steps on every identity or session change: asks for push registration with
     * CLIENT_CONTEXT_CHANGE, then informs the in-app manager.
     */
    private fun notifyContextChanged() {
        requestPushRegistration(PushRegistrationOrigin.CLIENT_CONTEXT_CHANGE)
        inAppManager.onClientContextChanged()
    }

    /**
     * Flushes, notifies, then starts a new session through a fresh SessionController.
     */
    private fun restartSession() {
        flushTracker()
        notifyContextChanged()
        SessionController().startSession()
    }

    /**
     * An expired registration always counts as changed; otherwise the request's hash is compared
     * with the stored hash.
     */
    private fun isPushRequestChanged(request: RegisterForPushRequest): Boolean {
        return if (isPushRegistrationExpired()) true else hashPushRequest(request) != pushCache.getRegistrationRequest()
    }

    /**
     * Sign-in for identity providers other than IXLERA, returning the status and conditions in the
     * same way as signInWithCredentials.
     */
    fun signInWithProvider(
        authId: String?,
        identityProvider: ClientIdentityProvider?,
        customId: String?,
        agreements: Agreements?,
        attributes: Attributes?,
        externalToken: String?
    ): IDataApiCall<AuthConditions> {
        if (Ixlera.settings.sdk.doNotTrack) {
            val exception = Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled.")
            val single = Observable.error<AuthConditions>(exception)
            return BasicDataApiCall(single)
        }
        // IXLERA is rejected here because signInWithCredentials handles that provider.
        if (identityProvider == ClientIdentityProvider.IXLERA) {
            val exception = Throwable("Please use signIn method to log in with Ixlera")
            val single = Observable.error<AuthConditions>(exception)
            return BasicDataApiCall(single)
        }
        // The external token, when present, is used in place of authId to look up the uuid.
        val uuid = resolveUuid(if (externalToken != null) externalToken else authId)
        val result = authApi.signInConditionally(
            clientStorage.getClientId(),
            authId,
            identityProvider,
            uuid,
            customId,
            null,
            null,
            agreements,
            attributes,
            externalToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<ConditionalAuthResponse, AuthConditions> { response: ConditionalAuthResponse ->
                if (response.token != null && ConditionalAuthenticationStatus.valueOf(response.status) == ConditionalAuthenticationStatus.SUCCESS) {
                    clientStorage.saveSession(response.token, response.expiration.toLong(), response.realm, response.origin, response.customId, response.clientId)
                }
                AuthConditions(ConditionalAuthenticationStatus.valueOf(response.status), response.conditions)
            })

        // Runs the same flush, renew and notify sequence as the credentials sign-in.
        return DataApiCallWithListener(result, object : AuthSuccessListener<AuthConditions> {
            override fun onSuccess(conditions: AuthConditions) {
                flushTracker()
                clientStorage.renewSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Ends the stored session, recording the given reason.
     */
    fun setSessionEndReason(reason: ClientSessionEndReason) {
        clientStorage.endSession(reason)
    }

    /**
     * Wraps clientApi.logout with the given id; no local session state is changed here.
     */
    fun fetchClientById(id: String?): IApiCall {
        return BasicApiCall(
            clientApi.logout(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Sends the registration only when isPushRequestChanged says so; otherwise returns a call that
     * at once emits an empty body.
     */
    fun registerForPush(request: RegisterForPushRequest): IApiCall {
        if (isPushRequestChanged(request)) {
            // The request observable is wrapped in RxJava's ObservableRetryWhen with
            // RetryWithDelay(2, 5000), so failures are retried according to that handler.
            val result = ObservableRetryWhen(clientApi.registerForPush(request), RetryWithDelay(2, 5000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The hash is stored only after success, so a failed request is sent again on the next
            // attempt.
            return ApiCallWithSuccessListener(result, object : SuccessListener {
                override fun onSuccess() {
                    pushCache.saveRegistrationRequest(hashPushRequest(request))
                }
            })
        }
        // An empty ResponseBody with no media type stands in as the success value when nothing
        // needs sending.
        val single = Observable.just("".toResponseBody(null))
        return BasicApiCall(single)
    }

    /**
     * Uses authApi.signInWithProvider with the IXLERA provider and stores the returned AuthSession
     * without checking its status.
     */
    fun signInWithIxlera(
        id: String?,
        externalToken: String?,
        customId: String?
    ): IApiCall {
        if (Ixlera.settings.sdk.doNotTrack) {
            val exception = Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled.")
            val single = Observable.error<AuthSession>(exception)
            return BasicApiCall(single)
        }
        // The uuid is resolved for id while the arguments are built, so any session clearing
        // happens before the request is subscribed.
        val result = authApi.signInWithProvider(
            null,
            ClientIdentityProvider.IXLERA,
            clientStorage.getClientId(),
            resolveUuid(id),
            customId,
            id,
            externalToken,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<AuthSession, AuthSession> { authSession: AuthSession ->
                clientStorage.saveSession(authSession.token, authSession.expiration, authSession.realm, authSession.origin, authSession.customId, authSession.clientId)
                // The AuthSession passes through unchanged after its fields are saved.
                authSession
            })
        return ApiCallWithSuccessListener(result, object : SuccessListener {
            override fun onSuccess() {
                flushTracker()
                clientStorage.renewSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Builds an EmailChangeRequestBody from the arguments as given; the uuid and device id come
     * from the caller, not from storage.
     */
    fun changeEmail(
        email: String?,
        password: String?,
        uuid: String?,
        deviceId: String?,
        externalToken: String?,
        customId: String?
    ): IApiCall {
        return BasicApiCall(
            clientApi.requestEmailChange(
                buildEmailChangeRequest(
                    email,
                    password,
                    uuid,
                    deviceId,
                    externalToken,
                    customId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Same guards as signInWithProvider, but it returns an AuthSession call and saves the session
     * whenever a session is emitted.
     */
    fun registerWithProvider(
        authId: String?,
        identityProvider: ClientIdentityProvider?,
        customId: String?,
        agreements: Agreements?,
        attributes: Attributes?,
        externalToken: String?
    ): IApiCall {
        if (Ixlera.settings.sdk.doNotTrack) {
            val exception = Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled.")
            val single = Observable.error<AuthSession>(exception)
            return BasicApiCall(single)
        }
        // IXLERA is rejected here as in signInWithProvider, with the same message.
        if (identityProvider == ClientIdentityProvider.IXLERA) {
            val exception = Throwable("Please use signIn method to log in with Ixlera")
            val single = Observable.error<AuthSession>(exception)
            return BasicApiCall(single)
        }
        // The external token takes precedence over authId for the uuid lookup.
        val uuid = resolveUuid(if (externalToken != null) externalToken else authId)
        val result = authApi.signInWithProvider(
            authId,
            identityProvider,
            clientStorage.getClientId(),
            uuid,
            customId,
            null,
            null,
            agreements,
            attributes,
            externalToken
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<AuthSession, AuthSession> { authSession: AuthSession ->
                clientStorage.saveSession(authSession.token, authSession.expiration, authSession.realm, authSession.origin, authSession.customId, authSession.clientId)
                authSession
            })
        return ApiCallWithSuccessListener(result, object : SuccessListener {
            override fun onSuccess() {
                flushTracker()
                clientStorage.renewSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Sends the password with the stored uuid, the external token and the Android id to
     * clientApi.updateAccountText.
     */
    fun changePassword(password: String?, extToken: String?): IApiCall {
        return BasicApiCall(
            clientApi.updateAccountText(password, uuid, extToken, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * On success the session is ended with USER_ACCOUNT_DELETED and the identity is reset to a new
     * uuid before the context-change notice.
     */
    fun deleteAccount(
        authToken: String?,
        identityProvider: ClientIdentityProvider,
        customId: String?
    ): IApiCall {
        val result = clientApi.deleteAccount(buildDeleteRequest(authToken, identityProvider, customId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Order matters: the end reason is recorded before resetClientIdentity clears the session.
        return ApiCallWithSuccessListener(result, object : SuccessListener {
            override fun onSuccess() {
                setSessionEndReason(ClientSessionEndReason.USER_ACCOUNT_DELETED)
                resetClientIdentity()
                notifyContextChanged()
            }
        })
    }

    /**
     * Like tokenRequest but reads through sessionManager.getSession; a null token becomes a
     * NoTokenException error.
     */
    fun fetchToken(): IDataApiCall<Token> {
        val result = sessionManager.getSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { storage: AccountManager ->
                val token = storage.token
                if (token != null) token else throw NoTokenException()
            }
        return BasicDataApiCall(result)
    }

    /**
     * Mutates the passed RegisterClient, setting its uuid from its email and its device id, before
     * sending it.
     */
    fun registerClient(client: RegisterClient): IApiCall {
        client.uuid = resolveUuid(client.email)
        client.deviceId = DeviceInfo.getAndroidId()
        val result = clientApi.registerClient(client)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return ApiCallWithSuccessListener(result, object : SuccessListener {
            override fun onSuccess() {
                flushTracker()
                // Success invalidates the session instead of renewing it, unlike the sign-in
                // paths.
                clientStorage.invalidateSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Requires an email or a custom id; a supplied uuid must pass SessionIdGenerator.isValid,
     * otherwise one is resolved from authId.
     */
    fun createClient(data: ClientData, authId: String?): IApiCall {
        if (data.email == null && data.customId == null) {
            return BasicApiCall(Observable.error<AuthSession>(Throwable("Email and CustomId cannot be null")))
        }
        val uuid: String
        if (data.uuid != null) {
            if (!SessionIdGenerator.isValid(data.uuid)) {
                return BasicApiCall(Observable.error<AuthSession>(Throwable("Uuid does not pass validation. Please check your uuid format.")))
            }
            uuid = data.uuid
            // A caller-supplied uuid is saved for authId, and the session is cleared if it differs
            // from the current uuid.
            storeUuid(authId, uuid)
        } else {
            uuid = resolveUuid(authId)
        }
        // setUuid's return value is what is sent, so the request carries the chosen uuid.
        val result = accountApi.signInSimple(data.setUuid(uuid))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(Function<AuthSession, AuthSession> { authSession: AuthSession ->
                clientStorage.saveSession(authSession.token, authSession.expiration, authSession.realm, authSession.origin, authSession.customId, authSession.clientId)
                authSession
            })

        return ApiCallWithSuccessListener(result, object : SuccessListener {
            override fun onSuccess() {
                flushTracker()
                clientStorage.renewSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Flushes first, stops the session controller, records the reason, then stores a new uuid so
     * later activity uses a fresh identity.
     */
    fun endSession(reason: ClientSessionEndReason) {
        flushTracker()
        SessionController().stopSession()
        setSessionEndReason(reason)
        val uuid = SessionIdGenerator.generate()
        clientStorage.setUuid(uuid)
    }

    /**
     * Works only when a session is active or the token is valid; otherwise it returns a call that
     * fails with "Client session already signed out".
     */
    fun signOut(mode: ClientSignOutMode, requestRemoteActivation: Boolean): IApiCall {
        if (isSignedIn() || isTokenValid()) {
            // With remote activation, the local sign-out waits for the request to succeed; on
            // error nothing local changes.
            if (requestRemoteActivation) {
                val result = clientApi.requestPinActivation(mode.getMode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                return ApiCallWithErrorListener(
                    result,
                    object : SuccessListener {
                        override fun onSuccess() {
                            handleSignOutMode(mode)
                        }
                    }, object : ApiErrorListener {
                        // Errors are received but deliberately left without effect on local state.
                        override fun onError(apiError: ApiError) {
                        }
                    }
                )
            }
            // Without remote activation the sign-out is applied at once and an empty-body success
            // call is returned.
            handleSignOutMode(mode)
            val single = Observable.just("".toResponseBody(null))
            return BasicApiCall(single)
        }
        val exception = Throwable("Client session already signed out")
        val single = Observable.error<ResponseBody>(exception)
        return BasicApiCall(single)
    }

    fun activateClient(activateClient: ActivateClient): IApiCall {
        return BasicApiCall(
            clientApi.requestClientActivation(activateClient)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    fun requestPasswordReset(resetRequest: PasswordResetRequest): IApiCall {
        return BasicApiCall(
            clientApi.requestPasswordReset(resetRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    fun confirmPasswordReset(confirmation: PasswordResetConfirmation): IApiCall {
        return BasicApiCall(
            clientApi.confirmPasswordReset(confirmation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Retried through the same RetryWithDelay(2, 5000) wrapper as registration; the stored
     * registration hash is not touched.
     */
    fun unregisterFromPush(request: UnregisterForPushRequest): IApiCall {
        return BasicApiCall(
            ObservableRetryWhen(clientApi.unregisterForPush(request), RetryWithDelay(2, 5000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    fun updateAccount(updateAccountInformation: UpdateAccountInformation): IApiCall {
        return BasicApiCall(
            clientApi.updateAccountInformation(updateAccountInformation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    fun updateBasicAccount(updateAccountBasicInformation: UpdateAccountBasicInformation): IApiCall {
        return BasicApiCall(
            clientApi.updateBasicInformation(updateAccountBasicInformation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Fetches account information and, on success, saves it through CacheManager.
     */
    fun getAccountInformation(): IDataApiCall<GetAccountInformation> {
        val result = clientApi.getAccountInformation()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return DataApiCallWithListener(result, object : AuthSuccessListener<GetAccountInformation> {
            override fun onSuccess(apiData: GetAccountInformation) {
                CacheManager.getInstance().save(apiData)
            }
        })
    }

    /**
     * Passes both agreement values and the timestamp flag with the Android id to
     * clientApi.updateConsent.
     */
    fun updateConsent(
        mobileAgreement: String?,
        emailAgreement: String?,
        agreementTimestamp: Boolean?
    ): IApiCall {
        return BasicApiCall(
            clientApi.updateConsent(
                mobileAgreement,
                emailAgreement,
                DeviceInfo.getAndroidId(),
                agreementTimestamp
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Forwards the name and the disable flag unchanged to clientApi.setNotificationsEnabled.
     */
    fun updateAgreement(name: String?, disable: Boolean): IApiCall {
        return BasicApiCall(
            clientApi.setNotificationsEnabled(name, disable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Sends the custom id and auth token with the Android id to clientApi.requestPhoneUpdate.
     */
    fun updateCustomId(customId: String?, authToken: String?): IApiCall {
        return BasicApiCall(
            clientApi.requestPhoneUpdate(customId, authToken, DeviceInfo.getAndroidId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        )
    }

    /**
     * Installs a session from a caller-provided token payload without a network request; every
     * failure comes back as a failed call, not a thrown exception.
     */
    fun restoreSession(
        tokenPayload: TokenPayload?,
        authId: String?
    ): IApiCall {
        try {
            if (Ixlera.settings.sdk.doNotTrack) {
                val exception = Throwable("Request is blocked by system. You cannot authenticate when Ixlera.settings.sdk.doNotTrack is enabled.")
                val single = Observable.error<ResponseBody>(exception)
                return BasicApiCall(single)
            }
            // authId is checked first; a null tokenPayload makes the !! throw, which the catch
            // turns into the "Error while setting Token" error.
            if (authId == null || tokenPayload!!.tokenString == null || tokenPayload.clientId == null || tokenPayload.creationDate == null || tokenPayload.expirationDate == null ||
                tokenPayload.origin == null || tokenPayload.rlm == null || tokenPayload.uuid == null
            ) {
                val exception = Throwable("Invalid arguments: `tokenString`, `expirationDate`, `creationDate`, `rlm`, `origin`, `uuid`, `authId` or `clientId` is null. All arguments are needed.")
                val single = Observable.error<ResponseBody>(exception)
                return BasicApiCall(single)
            }
            // The uuid is stored for authId before the session is saved, so a differing uuid
            // clears the old session first.
            storeUuid(authId, tokenPayload.uuid)
            clientStorage.saveSession(
                tokenPayload.tokenString,
                tokenPayload.expirationDate.getTime(),
                tokenPayload.rlm,
                tokenPayload.origin.origin,
                tokenPayload.customId,
                tokenPayload.clientId
            )
            // The context-change notice is sent here and again from the success listener below,
            // once per subscription.
            notifyContextChanged()
        } catch (e: Exception) {
            // Any exception from validation or storage ends here; the original exception is not
            // passed on.
            val exception = Throwable("Error while setting Token")
            val single = Observable.error<ResponseBody>(exception)
            return BasicApiCall(single)
        }
        // The call succeeds with an empty body; its listener renews the session when it is
        // executed.
        val single = Observable.just("".toResponseBody(null))
        return ApiCallWithSuccessListener(single, object : SuccessListener {
            override fun onSuccess() {
                clientStorage.renewSession()
                notifyContextChanged()
            }
        })
    }

    /**
     * Converts the query into request parameters: actions joined with commas, and time bounds
     * formatted in the device's default time zone.
     */
    fun fetchEvents(query: ClientEventsQuery): IDataApiCall<List<ClientEventData>> {
        val joinedActions = joinActions(query.actions)
        // A null bound stays null, so that filter is left out of the request.
        val fromTime: String? = if (query.timeFrom != null) DateFormatter(query.timeFrom).format(TimeZone.getDefault()) else null
        val toTime: String? = if (query.timeTo != null) DateFormatter(query.timeTo).format(TimeZone.getDefault()) else null

        // The formatted values go to getEvents with toTime before fromTime, in that argument
        // order.
        val result = clientApi.getEvents(joinedActions, toTime, fromTime, query.limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        return BasicDataApiCall(result)
    }

    /**
     * Needs an email or a custom id, or it throws NullPointerException; the new uuid comes from
     * the email when there is one, otherwise from the custom id.
     */
    fun recognizeAnonymous(email: String?, customId: String?, customAttributes: HashMap<String, Any>) {
        if (email == null && customId == null) throw NullPointerException("recognizeAnonymous method. Both arguments are null. At least one parameter is needed.")
        if (customId != null) customAttributes["customIdentify"] = customId
        var uuidIdentifier = email
        // For example, with both email and custom id given, both go into customAttributes and the
        // uuid is generated from the email.
        if (email != null) customAttributes["email"] = email else uuidIdentifier = customId
        clientStorage.clearSession()
        // The session is cleared before the new uuid is set, and the recognize event is tracked
        // under the new uuid.
        clientStorage.setUuid(SessionIdGenerator.generateFrom(uuidIdentifier))
        Tracker.send(RecognizeClientEvent(customAttributes))
    }

    /**
     * Does nothing when the client id matches the stored one ignoring case, so "AbC" and "abc"
     * count as the same client.
     */
    fun reinitialize(clientId: String, config: InitializationConfig) {
        if (!clientId.equals(clientStorage.getClientId(), true)) {
            flushTracker()
            // The API key is cleared and the new config installed before the client id changes, so
            // later requests start from the new configuration.
            TokenStorage.getInstance().setApiKey(null)
            Ixlera.setInitializationConfig(config)
            clientStorage.setClientId(clientId)
            clientStorage.clearSession()
            val uuid = SessionIdGenerator.generate()
            clientStorage.setUuid(uuid)
            // restartSession flushes again, sends the context-change notice and starts a new
            // session under the new uuid.
            restartSession()
        }
    }

    /**
     * A null listener falls back to the NULL listener, matching clearStateListener.
     */
    fun setStateChangeListener(listener: OnClientStateChangeListener?) {
        if (listener == null) {
            stateListener = OnClientStateChangeListener.NULL
            return
        }
        stateListener = listener
    }

    /**
     * Joins with commas and drops the final one; for example ["open", "click"] becomes
     * "open,click", and a null or empty list gives null.
     */
    private fun joinActions(list: List<String>?): String? {
        if (list == null || list.isEmpty()) return null
        val builder = StringBuilder()
        for (action in list) {
            builder.append(action + ",")
        }
        val result = builder.toString()
        return result.substring(0, result.length - 1)
    }

    /**
     * For IXLERA the token is sent as the password and customId is not sent. For other providers
     * the token goes out as the provider token, together with customId.
     */
    private fun buildDeleteRequest(token: String?, provider: ClientIdentityProvider, customId: String?): DeleteAccountRequestBody {
        val request = DeleteAccountRequestBody()
        // Uses the stored uuid property and the Android id, not any caller-provided values.
        request.uuid = uuid
        request.deviceId = DeviceInfo.getAndroidId()
        if (provider == ClientIdentityProvider.IXLERA) {
            request.identityProvider = ClientIdentityProvider.IXLERA.provider
            request.password = token
        } else {
            request.identityProvider = provider.provider
            request.identityProviderToken = token
            request.customId = customId
        }
        return request
    }

    /**
     * The uuid parameter shadows the uuid property, so the request carries the caller's value.
     */
    private fun buildEmailChangeRequest(email: String?, password: String?, uuid: String?, deviceId: String?, externalToken: String?, customId: String?): EmailChangeRequestBody {
        val request = EmailChangeRequestBody()
        request.email = email
        request.password = password
        request.externalToken = externalToken
        request.uuid = uuid
        request.deviceId = deviceId
        request.customId = customId
        return request
    }

    /**
     * Does nothing while doNotTrack is on; otherwise calls both listener overloads, the one
     * without arguments first.
     */
    private fun requestPushRegistration(origin: PushRegistrationOrigin) {
        if (!Ixlera.settings.sdk.doNotTrack) {
            pushListener.onRegisterForPushRequired()
            pushListener.onRegisterForPushRequired(origin)
        }
    }

    /**
     * SIGN_OUT only ends the stored session; SIGN_OUT_WITH_SESSION_DESTROY also flushes, stops the
     * session and sets a new uuid; other modes change nothing.
     */
    private fun handleSignOutMode(mode: ClientSignOutMode) {
        val reason = ClientSessionEndReason.USER_SIGN_OUT
        if (mode == ClientSignOutMode.SIGN_OUT) {
            clientStorage.endSession(reason)
        }
        if (mode == ClientSignOutMode.SIGN_OUT_WITH_SESSION_DESTROY) {
            endSession(reason)
        }
    }

    // Fingerprint of the push registration, used to skip re-sending an unchanged registration.
    private fun hashPushRequest(request: RegisterForPushRequest): String? {
        // Nullable fields are concatenated as text, so the hash changes whenever any device, push
        // or consent field, the uuid or the client hash changes.
        val data = request.deviceId + request.registrationId + request.type + request.manufacturer + request.model + request.osVersion +
            request.product + request.screenWidth + request.screenHeight + request.mobilePushAgreement + request.publicKey +
            clientStorage.getUuid() + clientStorage.getClientHash() + request.systemPushConsent

        try {
            // Four trailing spaces are stripped before hashing, so requests that differ only by
            // such a tail hash the same.
            return HashUtils.digest(stripTrailingSeparator(data))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // When the digest algorithm is missing, null is returned and compared against the
            // stored hash in isPushRequestChanged.
            return null
        }
    }

    // Drops the last four bytes when all of them are spaces.
    private fun stripTrailingSeparator(data: String): String {
        val bytes = data.toByteArray(StandardCharsets.UTF_8)
        // Takes exactly the last four UTF-8 bytes; for "abc" followed by four spaces the result is
        // "abc".
        val tail = Arrays.copyOfRange(bytes, bytes.size - 4, bytes.size)
        var hasTrailingSeparator = false
        // Any non-space byte stops the loop with the flag false, so a tail such as " a  " is kept
        // whole.
        for (i in tail) {
            if (i.toChar() == ' ') {
                hasTrailingSeparator = true
            } else {
                hasTrailingSeparator = false
                break
            }
        }
        // Only the four-byte tail is removed, and only when every byte in it is a space; the
        // remainder is decoded back from UTF-8.
        return if (hasTrailingSeparator) String(Arrays.copyOfRange(bytes, 0, bytes.size - 4), StandardCharsets.UTF_8) else String(bytes, StandardCharsets.UTF_8)
    }
}
