/*
 * Wraps the backend's account, login and device requests for the screens and keeps the signed-in
 * user's state between them. Each call builds a request, moves its result to the Android main
 * thread, and passes it to completeWithFailure or subscribeWithFailureDefaults, which send
 * failures to the given view or error callback. getSessionObservable is the central refresh: it
 * loads the user state, stores it through UserStateStorer, then loads and stores the account
 * verification, and many changing calls chain it afterwards. The controller holds the cached user,
 * the verification, the push token and three subjects. loadBookings must subscribe before
 * deleteAccount publishes, because the declaration subject does not replay.
 */
package account

import pl.calnenex.carsharing.data.api.login.ActivateUserRequest
import pl.calnenex.carsharing.data.api.account.UpdateDrivingLicenceRequest
import app.accountcallbacks.PhoneCodeSentCallback
import app.accountcallbacks.PreferencesSavedCallback
import app.accountcallbacks.SignUpErrorCallback
import app.accountcallbacks.SignUpSuccessCallback
import app.accountforms.EmailChangedCallback
import app.accountforms.EmailErrorCallback
import app.accountforms.PasswordErrorCallback
import app.accountscreens.CardActivatedCallback
import app.accountscreens.CredentialsCallback
import app.accountscreens.ScreenErrorCallback
import app.activation.CardActivationErrorHandler
import app.agreements.FeedbackErrorCallback
import app.agreements.MarketingAgreements
import app.auth.AuthService
import app.callbacks.AddressHandler
import app.caractions.CarActionCallback
import app.companyemail.CompanyEmailCallback
import app.companyemail.CompanyEmailErrorCallback
import app.errorhandlers.CarActionErrorHandler
import app.errorhandlers.PasswordResetErrorHandler
import app.errormap.Failure
import app.errormap.HttpFailureMapper
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.feedback.FeedbackCallback
import app.invoice2.ActionLambda
import app.invoice2.InvoiceErrorLambda
import app.login.HideProgressAction
import app.login.LoginErrorCallback
import app.login.NavigateToRegistrationLambda
import app.login.WelcomeCallback
import app.mailverification.MailConfirmationAction
import app.maintenance.DialogHost
import app.maintenance.ScreenView2
import app.passwordchange.PasswordChangedCallback
import app.phoneerrors.PhoneCodeErrorCallback
import app.profile.BookingsCallback
import app.profile.FailureCallback
import app.profile.ProfileUpdateCallback
import app.profile.ProfileUpdateErrorCallback
import app.profile.VerificationErrorCallback
import app.profile.VerificationSuccessCallback
import app.profileerrors.ProfileErrorCallback
import app.profilelink.LinkErrorCallback
import app.profilelink.LinkSuccessCallback
import app.profilelink.ProfileLoadedCallback
import app.refresh.RefreshUserAction
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.rxstreams.LocalStoreStream
import app.rxstreams.SettingsStoreStream
import app.sms.SmsConfirmedCallback
import app.smserrors.SmsErrorCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.data.api.account.AccountVerification
import pl.calnenex.carsharing.data.api.account.CompanyEmail
import pl.calnenex.carsharing.data.api.account.EmailCode
import pl.calnenex.carsharing.data.api.account.MarketingAgreement
import pl.calnenex.carsharing.data.api.account.ProfileAction
import pl.calnenex.carsharing.data.api.account.UpdateUserDataRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserEmailRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserPhoneNumberRequest
import pl.calnenex.carsharing.data.api.account.UpdateUserVerificationCode
import pl.calnenex.carsharing.data.api.account.User
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.account.VerificationStrategiesResponse
import pl.calnenex.carsharing.data.api.account.PrivateProfileEmail
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.data.api.registration.BusinessInvoice
import pl.calnenex.carsharing.data.common.account.Address
import pl.calnenex.carsharing.data.common.account.UserDataModel
import pl.calnenex.carsharing.util.api.account.AccountRequest
import pl.calnenex.carsharing.util.api.devices.DevicesRequest
import pl.calnenex.carsharing.util.api.login.LoginRequest

/**
 * The account service the app component builds (AccountService2): keeps the signed-in user's
 * state, verification and language, and runs the account calls on the backend. The user state
 * is kept in the configuration, so every screen reading it there sees the latest one.
 */
class AccountController(
    private val accountRequest: AccountRequest,
    private val loginRequest: LoginRequest,
    val authenticationManager: AuthService,
    private val configuration: MapViewState,
    private val rentalLogic: ReservationManager,
    private val devicesRequest: DevicesRequest,
) : AccountService2 {

    /**
     * The last User loaded by login, loadProfile, updateNames or createPersonalAccount. getEmail
     * reads it before the configuration's state, and reset sets it back to null.
     */
    private var user: User? = null

    /**
     * Null until the first verification fetch and again after reset. While it is null,
     * isUserVerified, isRegistered and hasPendingAction return false, and isProfileComplete falls
     * back to the configuration's user state.
     */
    internal var accountVerification: AccountVerification? = null

    /**
     * Sent with the next loginWithCredentials request. setPushToken therefore has to run before
     * login for the token to reach the backend, and it stays null until then.
     */
    private var pushToken: String? = null

    /**
     * Has no initial value, so a subscriber gets nothing until storeUserState first runs. After
     * that, each new subscriber receives the latest stored state at once, through getLocalStore.
     */
    private val userStates: BehaviorSubject<UserState> = BehaviorSubject.create()

    /**
     * Seeded with the configuration's language, so a subscriber to getSettingsStore gets the
     * current language immediately. saveToken adds each later one.
     */
    private val languages: BehaviorSubject<String> = BehaviorSubject.createDefault(configuration.language)

    /** The deletion declaration as the backend gives it after each one sent (deleteAccount). */
    private val declarations: io.reactivex.rxjava3.subjects.PublishSubject<pl.calnenex.carsharing.data.api.account.AccountDeleteDeclaration> =
        io.reactivex.rxjava3.subjects.PublishSubject.create()

    /** Whether the last declaration read is active: deleteAccount then withdraws it (the screen's restore). */
    private var declarationActive = false

    /**
     * Writes the configuration before emitting. A subscriber that reacts to the emission by
     * reading getUserState, isGuest or getBalance then already sees the new state.
     */
    fun storeUserState(state: UserState) {
        configuration.userState = state
        userStates.onNext(state)
    }

    /**
     * Every fetch of the account verification in this class goes through here, so
     * getAccountVerification and the is* queries always reflect the latest response.
     */
    private fun storeVerification(verification: AccountVerification) {
        accountVerification = verification
    }

    /**
     * A Function1<*, *> cannot be invoked with an argument because of its star projections, so the
     * callback is cast unchecked. If the callback expects a different type than the value passed,
     * the invocation fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Function1<*, *>.call(value: T) {
        (this as (T) -> Any?).invoke(value)
    }

    /**
     * Sets only the thread the result is delivered on. The request keeps whatever subscription
     * scheduler it already has. Completable chains in this class call observeOn directly instead.
     */
    private fun <T : Any> Single<T>.onMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

    /** Forgets the signed-in user: the state, the verification and the cached user data. */
    override fun reset() {
        user = null
        accountVerification = null
        // With the state cleared, isGuest becomes true, getBalance returns 0.0, isBusinessAccount
        // and isSubscribed return false, and getEmail returns "" because the cached user is
        // cleared too. The push token, the language and declarationActive are kept.
        configuration.userState = null
    }

    /**
     * Asks the devices API to resend the SMS code. When the request completes, callback runs on
     * the main thread, and failures are handled through view by completeWithFailure.
     */
    override fun resendCode(code: String?, view: DialogHost?, callback: () -> Unit): Disposable =
        devicesRequest.resendSmsCode().observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, callback)

    /**
     * Same resend request, but failures go to onFailure as a mapped Failure instead of only the
     * default handling.
     */
    override fun resendCode(view: DialogHost?, onSuccess: () -> Unit, onFailure: (Failure) -> Unit): Disposable =
        devicesRequest.resendSmsCode().observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onSuccess, onFailure)

    /**
     * Requests a new activation link for email; callback runs after the backend accepts it.
     */
    override fun resendVerificationEmail(email: String, view: DialogHost?, callback: () -> Unit): Disposable =
        loginRequest.sendActivationLink(ActivateUserRequest(email)).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, callback)

    /**
     * A null photo is passed into the request unchanged. onUploaded runs only after the upload
     * completes.
     */
    override fun uploadDrivingLicense(photoBase64: String?, view: DialogHost?, onUploaded: () -> Unit): Disposable =
        accountRequest.updateDrivingLicense(UpdateDrivingLicenceRequest(photoBase64)).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onUploaded)

    /**
     * Creates the company account from the invoice data. onError receives failures after the
     * default handling through view.
     */
    override fun registerBusiness(
        invoice: BusinessInvoice,
        view: DialogHost?,
        onSuccess: ActionLambda,
        onError: InvoiceErrorLambda
    ): Disposable =
        accountRequest.createCompanyAccount(invoice).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onSuccess, onError)

    /** Signs in with the e-mail and the password kept in the configuration. */
    override fun loginWithCredentials(
        email: String,
        view: ScreenView2?,
        result: CredentialsCallback,
        callback: ScreenErrorCallback
    ): Disposable =
        loginRequest.login(LoginRequestData(email, configuration.password.orEmpty(), pushToken))
            .doOnSuccess { user = it }
            .onMain()
            .subscribeWithFailureDefaults(view, result, callback)

    /**
     * The verification is stored before the result moves to the main thread, so loginSuccessLambda
     * can already read getProfileAction and getCarAction.
     */
    override fun submitVerification(
        view: DialogHost?,
        loginSuccessLambda: VerificationSuccessCallback,
        errorConsumer: VerificationErrorCallback
    ): Disposable =
        accountRequest.getAccountVerification().doOnSuccess { storeVerification(it) }.onMain()
            .subscribeWithFailureDefaults(view, loginSuccessLambda, errorConsumer)

    /** Saves the chosen language (its display name). */
    override fun saveToken(str: String) {
        // The configuration is written before the subject emits, so a subscriber to
        // getSettingsStore that reads getLanguage or getRefreshToken sees the new value.
        configuration.setLanguage(str)
        languages.onNext(str)
    }

    /**
     * Returns an empty string when the authentication manager has no cached token.
     */
    override fun getAccessToken(): String = authenticationManager.cachedToken.orEmpty()

    /**
     * preauthCallback runs only after both the SMS token and the state refresh succeed. If the
     * refresh fails, errorCallback runs even though the code itself was accepted.
     */
    override fun confirmSms(
        screen: ScreenView2?,
        code: String,
        preauthCallback: SmsConfirmedCallback,
        errorCallback: SmsErrorCallback
    ): Disposable =
        // The device verified, the user state (its deviceVerified) is loaded again, as after the other changes.
        devicesRequest.sendSmsToken(code).andThen(refreshState()).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, preauthCallback, errorCallback)

    override fun getAccountVerification(): AccountVerification? = accountVerification

    /**
     * Null both when no verification is loaded and when the verification carries no action.
     */
    override fun getProfileAction(): ProfileAction? = accountVerification?.action

    /**
     * True only for a non-null action other than NONE. For example, before any verification fetch,
     * action is null, so the result is false.
     */
    override fun hasPendingAction(): Boolean =
        accountVerification?.action.let { it != null && it != ProfileAction.NONE }

    /**
     * Loads the available verification strategies and hands them to cardScreenRunnable. Unlike the
     * verification itself, the response is not stored here.
     */
    override fun fetchCars(
        view: DialogHost?,
        cardScreenRunnable: (VerificationStrategiesResponse) -> Unit,
        ignored: (Failure) -> Unit
    ): Disposable =
        accountRequest.getVerificationStrategies().onMain()
            .subscribeWithFailureDefaults(view, cardScreenRunnable, ignored)

    /**
     * Reads only the configuration's state. It is true before the first session fetch has stored a
     * state and after reset.
     */
    override fun isGuest(): Boolean = configuration.userState == null

    /**
     * Goes through getSessionObservable, so the state and the verification are stored before
     * consumer receives the state through the unchecked call.
     */
    override fun observeUserState(
        view: DialogHost?,
        consumer: Function1<*, *>,
        errorConsumer: Function1<*, *>
    ): Disposable =
        getSessionObservable().onMain()
            .subscribeWithFailureDefaults(view, { consumer.call(it) }, { errorConsumer.call(it) })

    /**
     * Requires a loaded verification whose accountComplete is true; a null accountComplete counts
     * as false.
     */
    override fun isUserVerified(): Boolean = accountVerification?.accountComplete == true

    /**
     * Delivers the account's deletion declaration: first the one fetched now, then each one
     * deleteAccount publishes. doOnNext keeps declarationActive matching the latest declaration,
     * and deleteAccount uses that flag to choose between posting and withdrawing.
     */
    override fun loadBookings(
        view: DialogHost?,
        onNext: BookingsCallback,
        errorConverter: FailureCallback
    ): Disposable {
        // No observeOn is applied, so the first declaration arrives on the thread
        // getDeleteDeclaration emits on, while published ones arrive on the main thread. An error
        // ends the stream, and later declarations are then no longer delivered.
        val errorMapper = HttpFailureMapper(view, false, errorConverter)
        // The screen's declaration, then each one a deletion sent gives (onNext: the screen follows it).
        return accountRequest.getDeleteDeclaration(view).toObservable().concatWith(declarations)
            .doOnNext { declarationActive = it.isDeclarationActive == true }
            .subscribe({ onNext(it) }, { errorMapper(it) })
    }

    /** Changes the user's e-mail address to [password], the value the form passes. */
    override fun changePassword(
        password: String,
        screen: ScreenView2?,
        successCallback: PasswordChangedCallback,
        errorHandler: PasswordErrorCallback
    ): Disposable =
        accountRequest.updateUserEmail(UpdateUserEmailRequest(password)).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, successCallback, errorHandler)

    /**
     * The names are applied to freshly fetched user data and kept in the cached user.
     * ignoreElement turns the chain into a completion. doFinally runs finallyComplete on the main
     * thread after success, error or disposal, so the progress hides in every case.
     */
    override fun updateNames(
        firstName: String,
        lastName: String,
        view: DialogHost?,
        successConsumer: () -> Unit,
        errorConsumer: LoginErrorCallback,
        finallyComplete: HideProgressAction
    ): Disposable =
        accountRequest.getUserData()
            .map { it.copy(firstName = firstName, lastName = lastName) }
            .doOnSuccess { user = it }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { finallyComplete() }
            .completeWithFailure(view, successConsumer, errorConsumer)

    /**
     * The verification wins when it is loaded. Otherwise the state's accountCompleted decides. For
     * example, with no verification and a state whose accountCompleted is null, the result is
     * false.
     */
    override fun isProfileComplete(): Boolean =
        accountVerification?.accountComplete ?: (configuration.userState?.accountCompleted == true)

    /** Switches the user to the profile (subject) [action]. */
    override fun sendCarAction(
        action: Int,
        screen: ScreenView2?,
        actionCallback: CarActionCallback,
        errorCallback: CarActionErrorHandler
    ): Disposable =
        accountRequest.patchUserAccountTypes(pl.calnenex.carsharing.data.api.account.PatchedSubjectId(action))
            .andThen(refreshState())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, actionCallback, errorCallback)

    /** Changes the user's phone number to [email], the value the form passes. */
    override fun changeEmail(
        email: String,
        screen: ScreenView2?,
        preauthCallback: EmailChangedCallback,
        errorHandler: EmailErrorCallback
    ): Disposable =
        accountRequest.updateUserPhoneNumber(UpdateUserPhoneNumberRequest(email))
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, preauthCallback, errorHandler)

    /**
     * The state passes through UserStateStorer, built with this controller, before the
     * verification is fetched. onErrorReturnItem covers only the inner verification chain, so a
     * failed state fetch still fails the whole Single. No scheduler is applied here.
     */
    override fun getSessionObservable(): Single<UserState> =
        accountRequest.getUserState().map(UserStateStorer(this))
            // The session also brings what the account lacks to rent (isRegistered, getCarAction);
            // without it the session's state still stands.
            .flatMap { state -> accountRequest.getAccountVerification().doOnSuccess { storeVerification(it) }.map { state }.onErrorReturnItem(state) }

    /**
     * Chained after a change so the stored state and verification reflect it. If the refresh
     * fails, the whole chain fails, even when the change itself succeeded.
     */
    private fun refreshState() = getSessionObservable().ignoreElement()

    /** The chosen language (its display name). */
    override fun getRefreshToken(): String = configuration.language

    /** Sends the code the user received to confirm the second factor. */
    override fun setPreferences(
        mailpreferences: Int,
        screen: ScreenView2?,
        phonepreferences: PreferencesSavedCallback,
        handleDeposits: FailureCallback
    ): Disposable =
        accountRequest.createMFAVerificationCode(mailpreferences).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, phonepreferences, handleDeposits)

    /**
     * True only when a verification is loaded and its carAccountComplete is true.
     */
    override fun isRegistered(): Boolean = accountVerification?.carAccountComplete == true

    /**
     * The user is cached before the result reaches the main thread, so successConsumer and
     * getEmail both see the loaded data.
     */
    override fun loadProfile(
        view: ScreenView2?,
        successConsumer: ProfileLoadedCallback,
        errorConsumer: ProfileErrorCallback
    ): Disposable =
        accountRequest.getUserData().doOnSuccess { user = it }.onMain()
            .subscribeWithFailureDefaults(view, successConsumer, errorConsumer)

    override fun setupNavigation(
        binder: ViewBinder,
        onAuthenticated: AuthenticatedCallback,
        onRegistered: RegisteredCallback,
        onPhoneSet: PhoneSetCallback
    ) {
        // Passes all four steps, unchanged and in the same order, to the authentication manager's
        // phone verification.
        authenticationManager.startPhoneVerification(binder, onAuthenticated, onRegistered, onPhoneSet)
    }

    /** Fills the user's data with the names and then decides where the user goes next. */
    override fun createPersonalAccount(
        firstName: String,
        lastName: String,
        view: DialogHost?,
        onLoginSuccess: WelcomeCallback,
        onBusinessRequired: () -> Unit,
        onOpenRegister: NavigateToRegistrationLambda
    ): Disposable =
        accountRequest.getUserData()
            .doOnSuccess { user = it.copy(firstName = firstName, lastName = lastName) }
            .flatMap { getSessionObservable() }
            .onMain().subscribeWithFailureDefaults(view, { state ->
            when {
                // Checked before completion, so a BUSINESS user with a completed account still
                // goes to onBusinessRequired. Only BUSINESS counts here; COMPANY and COMPANY_TRIPS
                // fall through to the later branches. No error callback is given, so failures use
                // the default handling with view.
                state.userDetails.accountType == UserType.BUSINESS -> onBusinessRequired()
                // Reached when the type is not BUSINESS. A completed account opens the welcome; a
                // false or null accountCompleted opens the registration.
                state.accountCompleted == true -> onLoginSuccess()
                else -> onOpenRegister()
            }
        })

    /**
     * Returns exactly isBusinessAccount: true for the BUSINESS, COMPANY and COMPANY_TRIPS types,
     * false otherwise or without a state.
     */
    override fun isEmailConfirmed(): Boolean = isBusinessAccount()

    /**
     * Returns 0.0 when there is no stored state, no user details or no value.
     */
    override fun getBalance(): Double = configuration.userState?.userDetails?.talsaLor ?: 0.0

    /**
     * An active declaration is withdrawn; otherwise a new one is posted. The result is then read
     * back and published to loadBookings' subscribers. For example, with the flag false: post,
     * read back active, flag becomes true, and the next call withdraws. Without a loadBookings
     * subscription the flag never changes.
     */
    override fun deleteAccount(
        screen: ScreenView2?,
        errorHandler: ScreenErrorCallback
    ): Disposable =
        // The declaration sent (or withdrawn, while one is active) is read back and handed to loadBookings' observers.
        (if (declarationActive) accountRequest.deleteDeleteDeclaration(screen) else accountRequest.postDeleteDeclaration(screen))
            .andThen(accountRequest.getDeleteDeclaration(screen)).onMain()
            .subscribeWithFailureDefaults(screen, { declarations.onNext(it) }, errorHandler)

    /**
     * Only stored. It takes effect at the next loginWithCredentials, and null sends no token.
     */
    override fun setPushToken(token: String?) {
        pushToken = token
    }

    /**
     * True only when a state is stored and its prosumerProgramMember is true.
     */
    override fun isSubscribed(): Boolean = configuration.userState?.prosumerProgramMember == true

    /**
     * Loads the user's account types and delivers them, or the failure, through the unchecked
     * calls.
     */
    override fun observeCars(
        view: DialogHost?,
        carsResult: Function1<*, *>,
        errorHandler: Function1<*, *>
    ): Disposable =
        accountRequest.getUserAccountTypes().onMain()
            .subscribeWithFailureDefaults(view, { carsResult.call(it) }, { errorHandler.call(it) })

    /**
     * let runs on a null type too, so a missing state or type compares unequal to all three and
     * returns false.
     */
    override fun isBusinessAccount(): Boolean =
        configuration.userState?.userDetails?.accountType.let {
            it == UserType.BUSINESS || it == UserType.COMPANY || it == UserType.COMPANY_TRIPS
        }

    /**
     * Patches the company e-mail; onSuccess runs on the main thread after completion.
     */
    override fun confirmCompanyEmail(
        companyEmail: CompanyEmail,
        screen: ScreenView2?,
        onSuccess: CompanyEmailCallback,
        onError: CompanyEmailErrorCallback
    ): Disposable =
        accountRequest.patchCompanyEmail(companyEmail).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, onSuccess, onError)

    /** Asks to connect the private profile of the e-mail [groupId] to this account. */
    override fun signUp(
        groupId: String,
        screen: ScreenView2?,
        onSuccess: SignUpSuccessCallback,
        onError: SignUpErrorCallback
    ): Disposable =
        accountRequest.postProfileConnectionDeclaration(PrivateProfileEmail(groupId))
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, onSuccess, onError)

    /**
     * Disconnects the account for the given e-mail. onError receives the mapped Failure.
     */
    override fun deleteProfile(
        view: DialogHost?,
        email: String,
        onSuccess: () -> Unit,
        onError: (app.errormap.Failure) -> Unit
    ): Disposable =
        accountRequest.disconnectAccount(pl.calnenex.carsharing.data.api.account.DisconnectAccount(email))
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onSuccess, onError)

    /**
     * Runs the session fetch only for its stores: the result is discarded and errors are ignored.
     * The returned Disposable lets the caller cancel the fetch.
     */
    override fun refreshUser(): Disposable = getSessionObservable().subscribe({}, {})

    /**
     * The address fields go into the request in the order street, street number, flat number,
     * city, post code, phone. The state is refreshed afterwards. With only a success callback,
     * failures get the default handling with screen.
     */
    override fun updateAddress(
        address: Address,
        screen: ScreenView2?,
        refreshUserAction: RefreshUserAction
    ): Disposable =
        accountRequest.updateUserData(
            UpdateUserDataRequest(address.street, address.streetNo, address.flatNo, address.city, address.postCode, address.phoneNo)
        ).andThen(refreshState())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, refreshUserAction)

    /**
     * Uses the same phone-number request as changeEmail and requestCode; the code sent by the
     * backend is then confirmed through updatePhone.
     */
    override fun sendPhoneCode(
        phone: String,
        screen: ScreenView2?,
        refreshUserResult: PhoneCodeSentCallback,
        errorCallback: PhoneCodeErrorCallback
    ): Disposable =
        accountRequest.updateUserPhoneNumber(UpdateUserPhoneNumberRequest(phone))
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, refreshUserResult, errorCallback)

    /**
     * Returns the same configuration value as getRefreshToken.
     */
    override fun getLanguage(): String = configuration.language

    /**
     * Returns the user-state subject, so a subscriber first gets the latest stored state.
     */
    override fun getLocalStore(): LocalStoreStream = userStates

    /** Confirms the e-mail change with the code the user received. */
    override fun resetPasswordWithCode(
        code: String,
        screen: ScreenView2?,
        onSuccess: RefreshUserAction,
        errorHandler: PasswordResetErrorHandler
    ): Disposable =
        accountRequest.updateUserVerificationCodeEmail(UpdateUserVerificationCode(code))
            .andThen(refreshState())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, onSuccess, errorHandler)

    /**
     * Returns the language subject, seeded with the configured language.
     */
    override fun getSettingsStore(): SettingsStoreStream = languages

    /**
     * Loads the user's phone and delivers it through the unchecked call.
     */
    override fun observeProfile(
        view: DialogHost?,
        uiCallback: Function1<*, *>,
        errorHandler: Function1<*, *>
    ): Disposable =
        accountRequest.getUserPhone().onMain()
            .subscribeWithFailureDefaults(view, { uiCallback.call(it) }, { errorHandler.call(it) })

    /**
     * MultiFactorMapper turns the response into the Boolean. The error lambda does nothing, so on
     * failure onResult is not called and only the default handling with view runs.
     */
    override fun checkTwoFactor(view: DialogHost?, onResult: (Boolean) -> Unit): Disposable =
        accountRequest.checkIfUserMFAEnabled().map(MultiFactorMapper).onMain().subscribeWithFailureDefaults(view, onResult, {})

    /** Ends the user's sessions on every device, then runs [preauthCode]. */
    override fun requestAccountDeletion(preauthCode: MailConfirmationAction): Disposable =
        devicesRequest.logoutAllDevices().observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(null, preauthCode)

    override fun observeBookings(
        view: DialogHost?,
        readyCallback: Function1<*, *>,
        errorHandler: Function1<*, *>
    ): Disposable =
        // The account's verification step (the menu's ticket and the profile's edit wait for it),
        // kept as the one getAccountVerification() returns.
        accountRequest.getAccountVerification().doOnSuccess { storeVerification(it) }.onMain()
            .subscribeWithFailureDefaults(view, { readyCallback.call(it) }, { errorHandler.call(it) })

    /** Turns the second factor on for the account. */
    override fun activateCard(
        screen: ScreenView2?,
        accountCreateCallback: CardActivatedCallback,
        verificationErrorHandler: CardActivationErrorHandler
    ): Disposable =
        accountRequest.createMFA().observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, accountCreateCallback, verificationErrorHandler)

    /**
     * Null when no verification is loaded yet.
     */
    override fun getCarAction(): CarAction? = accountVerification?.carAction

    /**
     * Asks for the code that turns the second factor on (POST user/mfa/step-1): the code screen's
     * switch-on flow, whose code then goes to [setPreferences].
     */
    override fun startRegistration(view: DialogHost?, eventConsumer: () -> Unit, ignored: (Failure) -> Unit): Disposable =
        accountRequest.createMFA().observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, eventConsumer, ignored)

    /**
     * Saves the privacy preference for the group. callback.onUpdated runs only on success;
     * failures get the default handling with screen.
     */
    override fun updateMarketingAgreement(
        group: MarketingAgreement,
        screen: DialogHost?,
        callback: MarketingAgreements.UpdateCallback
    ): Disposable =
        accountRequest.savePrivacyPreference(group).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, { callback.onUpdated() })

    /**
     * A null phone is passed into the request unchanged. onSuccess runs once the request
     * completes.
     */
    override fun requestCode(phone: String?, screen: DialogHost?, onSuccess: () -> Unit): Disposable =
        accountRequest.updateUserPhoneNumber(UpdateUserPhoneNumberRequest(phone))
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, onSuccess)

    /**
     * The same stored state that isGuest, getBalance and isBusinessAccount read.
     */
    override fun getUserState(): UserState? = configuration.userState

    /**
     * Without a signed-in user this errors at once; otherwise the user's state comes from the
     * backend and is stored.
     */
    override fun restoreSession(): Single<UserState> =
        Single.fromCallable { authenticationManager.isSignedIn() }
            .subscribeOn(Schedulers.io())
            .flatMap { signedIn ->
                if (signedIn) getSessionObservable()
                else Single.error(IllegalStateException("Nobody is signed in"))
            }
            .doOnError(SessionResetConsumer(this))

    /**
     * Stores a fresh verification, then refreshes the session, which fetches the verification a
     * second time. company runs after both succeed.
     */
    override fun updateProfile(
        screen: ScreenView2?,
        company: ProfileUpdateCallback,
        error: ProfileUpdateErrorCallback
    ): Disposable =
        accountRequest.getAccountVerification().doOnSuccess { storeVerification(it) }
            .ignoreElement()
            .andThen(refreshState())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(screen, company, error)

    /**
     * Hands the company invoice e-mail to consumer. No error callback is given, so failures use
     * the defaults with view.
     */
    override fun loadCompany(view: DialogHost?, consumer: AddressHandler): Disposable =
        accountRequest.getCompanyInvoiceEmail().onMain()
            .subscribeWithFailureDefaults(view, { consumer(it) })

    /** Signs in to the Ixlera services, then runs [refreshTokenExpired]. */
    override fun startLogin(view: DialogHost?, refreshTokenExpired: () -> Unit, providerErrorCallback: (Failure) -> Unit): Disposable =
        loginRequest.ixleraAuth().onMain()
            .subscribeWithFailureDefaults(view, { refreshTokenExpired() }, providerErrorCallback)

    /** Loads the user's privacy (marketing) preferences. */
    override fun sendFeedback(
        view: ScreenView2?,
        feedback: FeedbackCallback,
        failureCallback: FeedbackErrorCallback
    ): Disposable =
        accountRequest.getPrivacyPreference().onMain()
            .subscribeWithFailureDefaults(view, feedback, failureCallback)

    /**
     * Asks for the code that turns the second factor off (DELETE user/mfa/step-1): the code
     * screen's removal flow, whose code then goes to [removeTwoFactor].
     */
    override fun fetchNewsFeed(
        source: DialogHost?,
        status: () -> Unit,
        repository: (Failure) -> Unit
    ): Disposable =
        accountRequest.removeMFA().observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(source, status, repository)

    /** Confirms the connection of a private profile with the code [bindCallback]. */
    override fun linkAccount(
        view: ScreenView2?,
        bindCallback: String,
        proInfoCallback: LinkSuccessCallback,
        errorCallback: LinkErrorCallback
    ): Disposable =
        accountRequest.verifyProfileConnection(EmailCode(bindCallback))
            .andThen(refreshState())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, proInfoCallback, errorCallback)

    /** The languages the app offers, by display name. */
    override fun getPermissions(): List<String> = listOf("Polski", "English", "Українська")

    /**
     * Prefers the cached user's e-mail, then the stored state's. For example, after reset both are
     * null and the result is "".
     */
    override fun getEmail(): String =
        user?.email ?: configuration.userState?.userDetails?.email.orEmpty()

    /**
     * Confirms the phone change with the received code, then refreshes the state. onUpdated runs
     * after both succeed.
     */
    override fun updatePhone(code: String, view: ScreenView2?, onUpdated: () -> Unit, onFailure: (Failure) -> Unit): Disposable =
        accountRequest.updateUserVerificationCodePhone(UpdateUserVerificationCode(code))
            .andThen(refreshState())
            .observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onUpdated, onFailure)

    /**
     * Takes the code that fetchNewsFeed asked the backend to send, turning the second factor off.
     */
    override fun removeTwoFactor(code: Int, view: ScreenView2?, onRemoved: () -> Unit, onFailure: (Failure) -> Unit): Disposable =
        accountRequest.removeMFAVerificationCode(code).observeOn(AndroidSchedulers.mainThread())
            .completeWithFailure(view, onRemoved, onFailure)

    /**
     * Sends the same confirmation as linkAccount but delivers the refreshed UserState, which is
     * already stored by then.
     */
    override fun verifyAccount(code: String, view: ScreenView2?, onVerified: (UserState) -> Unit, onFailure: (Failure) -> Unit): Disposable =
        accountRequest.verifyProfileConnection(EmailCode(code))
            .andThen(getSessionObservable())
            .onMain()
            .subscribeWithFailureDefaults(view, onVerified, onFailure)

    /**
     * Only the response's news list reaches onNews; failures use the default handling with view.
     */
    override fun checkNewness(view: DialogHost?, onNews: (List<pl.calnenex.carsharing.data.api.news.NewsItem>) -> Unit): Disposable =
        accountRequest.fetchNews().map { it.news }.onMain()
            .subscribeWithFailureDefaults(view, onNews)
}
