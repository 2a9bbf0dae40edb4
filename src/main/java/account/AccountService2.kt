/*
 * Declares the account operations screens call and adds two default methods built from the others.
 * Most operations that return a Disposable take a nullable DialogHost or ScreenView2 plus result
 * callbacks, while plain queries return values directly, and getSessionObservable and
 * restoreSession return a Single instead. sendProfileEmail delegates to signUp.
 * observeAccountState derives an AccountState from each item of getLocalStore on the Android main
 * thread. The Rx functions and consumers in this package work on the same UserState, DialogHost
 * and ScreenView2 types.
 */
package account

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
import app.callbacks.AddressHandler
import app.caractions.CarActionCallback
import app.companyemail.CompanyEmailCallback
import app.companyemail.CompanyEmailErrorCallback
import app.errorhandlers.CarActionErrorHandler
import app.errorhandlers.PasswordResetErrorHandler
import app.errormap.Failure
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
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import app.rxstreams.LocalStoreStream
import app.rxstreams.SettingsStoreStream
import app.sms.SmsConfirmedCallback
import app.smserrors.SmsErrorCallback
import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.data.api.account.AccountVerification
import pl.calnenex.carsharing.data.api.account.CompanyEmail
import pl.calnenex.carsharing.data.api.account.MarketingAgreement
import pl.calnenex.carsharing.data.api.account.ProfileAction
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.registration.BusinessInvoice
import pl.calnenex.carsharing.data.common.account.Address
import pl.calnenex.carsharing.data.api.account.VerificationStrategiesResponse

/**
 * Account operations used by screens. Calls that reach a backend return a Disposable, which
 * the caller keeps. View parameters are nullable, so an implementation
 * must cope with no screen being attached.
 */
interface AccountService2 {
    fun reset()

    /**
     * Unlike the overload below, this one takes a nullable code and reports only success through a
     * no-argument callback; its signature has no failure callback.
     */
    fun resendCode(code: String?, view: DialogHost?, callback: () -> Unit): Disposable

    /** Sends the device verification code by SMS again; a failure goes to [onFailure]. */
    fun resendCode(view: DialogHost?, onSuccess: () -> Unit, onFailure: (Failure) -> Unit): Disposable

    /** Sends the account activation link to [email] again, then runs [callback]. */
    fun resendVerificationEmail(email: String, view: DialogHost?, callback: () -> Unit): Disposable

    /** Sends a new driving licence photo (Base64 JPEG), then runs [onUploaded]. */
    fun uploadDrivingLicense(photoBase64: String?, view: DialogHost?, onUploaded: () -> Unit): Disposable

    /**
     * The BusinessInvoice is the whole payload; success goes to ActionLambda and errors to
     * InvoiceErrorLambda.
     */
    fun registerBusiness(
        invoice: BusinessInvoice,
        view: DialogHost?,
        onSuccess: ActionLambda,
        onError: InvoiceErrorLambda
    ): Disposable

    /**
     * The e-mail is its only string input; results reach CredentialsCallback and errors
     * ScreenErrorCallback, and the host is a ScreenView2 rather than a DialogHost.
     */
    fun loginWithCredentials(
        email: String,
        view: ScreenView2?,
        result: CredentialsCallback,
        callback: ScreenErrorCallback
    ): Disposable

    /**
     * Takes no data of its own, so whatever it submits has to come from state the implementation
     * already holds.
     */
    fun submitVerification(
        view: DialogHost?,
        loginSuccessLambda: VerificationSuccessCallback,
        errorConsumer: VerificationErrorCallback
    ): Disposable

    /**
     * saveToken, getAccessToken and getRefreshToken are synchronous and their strings are
     * non-null, so an absent token can only show up in the returned string itself or as a thrown
     * exception.
     */
    fun saveToken(str: String)

    fun getAccessToken(): String

    /**
     * The SMS code is non-null here, unlike the nullable code of the first resendCode.
     */
    fun confirmSms(
        screen: ScreenView2?,
        code: String,
        preauthCallback: SmsConfirmedCallback,
        errorCallback: SmsErrorCallback
    ): Disposable

    /**
     * getAccountVerification, getProfileAction, getCarAction and getUserState all return nullable
     * values, so every caller has to handle null.
     */
    fun getAccountVerification(): AccountVerification?

    fun getProfileAction(): ProfileAction?

    fun hasPendingAction(): Boolean

    /**
     * The success callback receives a VerificationStrategiesResponse and the one named ignored
     * receives a Failure; IgnoreResultLambda.INSTANCE matches that failure type when the error is
     * to be dropped.
     */
    fun fetchCars(
        view: DialogHost?,
        cardScreenRunnable: (VerificationStrategiesResponse) -> Unit,
        ignored: (Failure) -> Unit
    ): Disposable

    /**
     * isGuest and the other Boolean queries return a plain value at the moment of the call, with
     * no Disposable to keep and no callback to wait for.
     */
    fun isGuest(): Boolean

    /**
     * The star-projected Function1 parameters accept any one-argument function; invoking one needs
     * a cast to a concrete argument type, which the signature does not state. observeCars,
     * observeProfile and observeBookings take the same shape.
     */
    fun observeUserState(
        view: DialogHost?,
        consumer: Function1<*, *>,
        errorConsumer: Function1<*, *>
    ): Disposable

    fun isUserVerified(): Boolean

    /**
     * Typed-callback counterpart of observeBookings; results go to BookingsCallback and errors to
     * a FailureCallback.
     */
    fun loadBookings(
        view: DialogHost?,
        onNext: BookingsCallback,
        errorConverter: FailureCallback
    ): Disposable

    /**
     * The new password is a non-null String; success and failure go to separate typed callbacks.
     */
    fun changePassword(
        password: String,
        screen: ScreenView2?,
        successCallback: PasswordChangedCallback,
        errorHandler: PasswordErrorCallback
    ): Disposable

    /**
     * Besides success and error it takes a HideProgressAction as a third callback, the only method
     * in this interface with a parameter of that type.
     */
    fun updateNames(
        firstName: String,
        lastName: String,
        view: DialogHost?,
        successConsumer: () -> Unit,
        errorConsumer: LoginErrorCallback,
        finallyComplete: HideProgressAction
    ): Disposable

    fun isProfileComplete(): Boolean

    /**
     * The action is a plain Int and the signature sets no range, so any check on its value lies
     * with the implementation.
     */
    fun sendCarAction(
        action: Int,
        screen: ScreenView2?,
        actionCallback: CarActionCallback,
        errorCallback: CarActionErrorHandler
    ): Disposable

    /**
     * Success goes to the EmailChangedCallback and failure to the EmailErrorCallback.
     */
    fun changeEmail(
        email: String,
        screen: ScreenView2?,
        preauthCallback: EmailChangedCallback,
        errorHandler: EmailErrorCallback
    ): Disposable

    /**
     * Emits one UserState or an error and returns no Disposable, so subscribing and disposing are
     * left to the caller; restoreSession has the same return type.
     */
    fun getSessionObservable(): Single<UserState>

    fun getRefreshToken(): String

    /**
     * Success goes to the PreferencesSavedCallback parameter and failure to the FailureCallback
     * one, whatever their names; the preferences themselves travel as a single Int.
     */
    fun setPreferences(
        mailpreferences: Int,
        screen: ScreenView2?,
        phonepreferences: PreferencesSavedCallback,
        handleDeposits: FailureCallback
    ): Disposable

    fun isRegistered(): Boolean

    /**
     * Unlike observeProfile, results arrive through typed callbacks, ProfileLoadedCallback and
     * ProfileErrorCallback.
     */
    fun loadProfile(
        view: ScreenView2?,
        successConsumer: ProfileLoadedCallback,
        errorConsumer: ProfileErrorCallback
    ): Disposable

    /**
     * Returns nothing, so unlike the backend calls there is no Disposable to keep; it takes a
     * binder and three callbacks and hands nothing back.
     */
    fun setupNavigation(
        binder: ViewBinder,
        onAuthenticated: AuthenticatedCallback,
        onRegistered: RegisteredCallback,
        onPhoneSet: PhoneSetCallback
    )

    /**
     * Has three outcome callbacks and none of type Failure: a WelcomeCallback, a no-argument
     * callback and a NavigateToRegistrationLambda.
     */
    fun createPersonalAccount(
        firstName: String,
        lastName: String,
        view: DialogHost?,
        onLoginSuccess: WelcomeCallback,
        onBusinessRequired: () -> Unit,
        onOpenRegister: NavigateToRegistrationLambda
    ): Disposable

    fun isEmailConfirmed(): Boolean

    /**
     * The balance is a Double, so amounts carry floating-point rounding.
     */
    fun getBalance(): Double

    /**
     * Takes only an error handler; success is not reported through any callback.
     */
    fun deleteAccount(
        screen: ScreenView2?,
        errorHandler: ScreenErrorCallback
    ): Disposable

    /**
     * The push token may be null.
     */
    fun setPushToken(token: String?)

    fun isSubscribed(): Boolean

    fun observeCars(
        view: DialogHost?,
        carsResult: Function1<*, *>,
        errorHandler: Function1<*, *>
    ): Disposable

    fun isBusinessAccount(): Boolean

    /**
     * The CompanyEmail object is the payload; outcomes go to CompanyEmailCallback and
     * CompanyEmailErrorCallback.
     */
    fun confirmCompanyEmail(
        companyEmail: CompanyEmail,
        screen: ScreenView2?,
        onSuccess: CompanyEmailCallback,
        onError: CompanyEmailErrorCallback
    ): Disposable

    /**
     * sendProfileEmail calls this with the e-mail as groupId and an empty error handler, so a
     * failure of that resend is dropped.
     */
    fun signUp(
        groupId: String,
        screen: ScreenView2?,
        onSuccess: SignUpSuccessCallback,
        onError: SignUpErrorCallback
    ): Disposable

    /**
     * Takes no view and no callback; the returned Disposable is the caller's only handle on the
     * refresh.
     */
    fun refreshUser(): Disposable

    /**
     * Only a RefreshUserAction is given, so the signature has no failure callback.
     */
    fun updateAddress(
        address: Address,
        screen: ScreenView2?,
        refreshUserAction: RefreshUserAction
    ): Disposable

    /**
     * The phone is non-null here, unlike the nullable phone of requestCode.
     */
    fun sendPhoneCode(
        phone: String,
        screen: ScreenView2?,
        refreshUserResult: PhoneCodeSentCallback,
        errorCallback: PhoneCodeErrorCallback
    ): Disposable

    fun getLanguage(): String

    /**
     * observeAccountState reads userDetails.userProfiles from each item of this stream.
     */
    fun getLocalStore(): LocalStoreStream

    /**
     * Success goes to a RefreshUserAction, the same type updateAddress takes.
     */
    fun resetPasswordWithCode(
        code: String,
        screen: ScreenView2?,
        onSuccess: RefreshUserAction,
        errorHandler: PasswordResetErrorHandler
    ): Disposable

    fun getSettingsStore(): SettingsStoreStream

    fun observeProfile(
        view: DialogHost?,
        uiCallback: Function1<*, *>,
        errorHandler: Function1<*, *>
    ): Disposable

    /** Whether the account has the second factor on (GET user/mfa), handed to [onResult]. */
    fun checkTwoFactor(view: DialogHost?, onResult: (Boolean) -> Unit): Disposable

    /**
     * Takes no view at all; its only argument is a MailConfirmationAction.
     */
    fun requestAccountDeletion(preauthCode: MailConfirmationAction): Disposable

    /**
     * Star-projected counterpart of loadBookings.
     */
    fun observeBookings(
        view: DialogHost?,
        readyCallback: Function1<*, *>,
        errorHandler: Function1<*, *>
    ): Disposable

    /**
     * Takes no data; outcomes go to CardActivatedCallback and CardActivationErrorHandler.
     */
    fun activateCard(
        screen: ScreenView2?,
        accountCreateCallback: CardActivatedCallback,
        verificationErrorHandler: CardActivationErrorHandler
    ): Disposable

    fun getCarAction(): CarAction?

    fun startRegistration(view: DialogHost?, eventConsumer: () -> Unit, ignored: (Failure) -> Unit): Disposable

    /**
     * A single MarketingAgreements.UpdateCallback is the only way the result comes back.
     */
    fun updateMarketingAgreement(
        group: MarketingAgreement,
        screen: DialogHost?,
        callback: MarketingAgreements.UpdateCallback
    ): Disposable

    /**
     * Both phone and host may be null, and only success is reported.
     */
    fun requestCode(phone: String?, screen: DialogHost?, onSuccess: () -> Unit): Disposable

    fun getUserState(): UserState?

    /**
     * Restores the session of the signed-in user: the user's state from the backend, which errors
     * when nobody is signed in. The splash starts here.
     */
    fun restoreSession(): io.reactivex.rxjava3.core.Single<UserState>

    /**
     * Success goes to the ProfileUpdateCallback named company and failure to
     * ProfileUpdateErrorCallback.
     */
    fun updateProfile(
        screen: ScreenView2?,
        company: ProfileUpdateCallback,
        error: ProfileUpdateErrorCallback
    ): Disposable

    /**
     * Reports only through an AddressHandler; the signature has no failure callback.
     */
    fun loadCompany(view: DialogHost?, consumer: AddressHandler): Disposable

    /**
     * The no-argument callback and the Failure callback are the two outcomes;
     * IgnoreResultLambda.INSTANCE fits the second.
     */
    fun startLogin(view: DialogHost?, refreshTokenExpired: () -> Unit, providerErrorCallback: (Failure) -> Unit): Disposable

    /**
     * The FeedbackCallback named feedback receives success and FeedbackErrorCallback receives
     * failure; no feedback text is passed in.
     */
    fun sendFeedback(
        view: ScreenView2?,
        feedback: FeedbackCallback,
        failureCallback: FeedbackErrorCallback
    ): Disposable

    /**
     * status is the no-argument callback and repository the Failure one, whatever their names.
     */
    fun fetchNewsFeed(
        source: DialogHost?,
        status: () -> Unit,
        repository: (Failure) -> Unit
    ): Disposable

    /** Disconnects the profile of [email] from this account. */
    fun deleteProfile(
        view: DialogHost?,
        email: String,
        onSuccess: () -> Unit,
        onError: (app.errormap.Failure) -> Unit
    ): Disposable

    /** Sends the connection e-mail for the profile of [email] again. */
    fun sendProfileEmail(email: String, view: ScreenView2?, onSent: () -> Unit): Disposable =
        signUp(email, view, onSent) {}

    /**
     * bindCallback is a String argument, not a callback; outcomes go to LinkSuccessCallback and
     * LinkErrorCallback.
     */
    fun linkAccount(
        view: ScreenView2?,
        bindCallback: String,
        proInfoCallback: LinkSuccessCallback,
        errorCallback: LinkErrorCallback
    ): Disposable

    fun getPermissions(): List<String>

    fun getEmail(): String

    /** Confirms the new phone number with the code sent to it, then refreshes the user's state. */
    fun updatePhone(code: String, view: ScreenView2?, onUpdated: () -> Unit, onFailure: (Failure) -> Unit): Disposable

    /** Turns the second factor off with the code the user received. */
    fun removeTwoFactor(code: Int, view: ScreenView2?, onRemoved: () -> Unit, onFailure: (Failure) -> Unit): Disposable

    /**
     * Verifies the account with the code sent to the e-mail of the profile it connects;
     * [onVerified] gets the user's refreshed state.
     */
    fun verifyAccount(code: String, view: ScreenView2?, onVerified: (UserState) -> Unit, onFailure: (Failure) -> Unit): Disposable

    /** Loads the news the user has not read yet and hands them to [onNews]. */
    fun checkNewness(view: DialogHost?, onNews: (List<pl.calnenex.carsharing.data.api.news.NewsItem>) -> Unit): Disposable

    /**
     * The user's account state as each new user state arrives: which profile is selected and
     * whether the other kind of profile is connected too. On the main thread (its observers show
     * it; a user state may be stored on the network's thread).
     */
    fun observeAccountState(): io.reactivex.rxjava3.core.Observable<pl.calnenex.carsharing.data.common.account.AccountState> =
        getLocalStore().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).map { state ->
            val profiles = state.userDetails.userProfiles
            // Type of the first profile marked selected; null when the list is empty or no profile
            // is selected, and if several are selected the first one wins.
            val selected = profiles.firstOrNull { it.isSelected }?.type
            // Both flags are false on an empty list, and an empty list always ends in UNKNOWN
            // through the null branch.
            val hasPrivate = profiles.any { it.type == pl.calnenex.carsharing.data.common.account.AccountType.NORMAL_USER }
            val hasBusiness = profiles.any { it.type == pl.calnenex.carsharing.data.common.account.AccountType.COMPANY_USER }
            // The when has no else branch, so as an expression it compiles only because its three
            // branches cover every value selected can take. Example: a selected NORMAL_USER
            // profile plus a COMPANY_USER profile gives PRIVATE_WITH_BUSINESS, and a lone selected
            // COMPANY_USER gives BUSINESS.
            when (selected) {
                pl.calnenex.carsharing.data.common.account.AccountType.NORMAL_USER ->
                    if (hasBusiness) pl.calnenex.carsharing.data.common.account.AccountState.PRIVATE_WITH_BUSINESS
                    else pl.calnenex.carsharing.data.common.account.AccountState.PRIVATE
                pl.calnenex.carsharing.data.common.account.AccountType.COMPANY_USER ->
                    if (hasPrivate) pl.calnenex.carsharing.data.common.account.AccountState.BUSINESS_WITH_PRIVATE
                    else pl.calnenex.carsharing.data.common.account.AccountState.BUSINESS
                // Profiles that exist but none of which is selected still give UNKNOWN, whatever
                // hasPrivate and hasBusiness say.
                null -> pl.calnenex.carsharing.data.common.account.AccountState.UNKNOWN
            }
        }
}
