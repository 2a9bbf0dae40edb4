package app.login

import account.AccountService2
import account.AuthenticateMapper
import app.analytics.EventSink
import app.analytics.TrackingEvent
import app.auth.AuthService
import app.errormap.ApiErrorCategory
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailure
import app.format.BiometricCipherManager
import app.maintenance.BasePresenter
import app.maintenance.Presenter
import app.resources.MapViewState
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo
import location.LocationProvider
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.login.LoginRequestData
import pl.calnenex.carsharing.util.api.login.LoginRequest
import pl.calnenex.carsharing.util.api.map.CityRequestImpl
import pl.express.traficar.R
import tracking.EventData

/**
 * Signs a user in with e-mail and password: the Firebase sign-in of [authService] (a second factor
 * by SMS when the account has one), then the backend login, the SDK client sign-in and the user's
 * state, which picks the home screen. The view is the screen and its router; [actionsListener]
 * receives the screen's button actions.
 */
class LoginPresenter(
    val config: MapViewState,
    val analytics: EventSink,
    val cryptoUtils: BiometricCipherManager,
    val accountLogic: AccountService2,
    val locationManager: LocationProvider,
    val cityRequest: CityRequestImpl,
    val resourceProvider: ResourceProvider,
    val authService: AuthService,
    val loginRequest: LoginRequest
) : BasePresenter<RideScreenView, LoginNavigation>(), Presenter {

    /** Set by TitleInputListener on each change of the e-mail field. */
    var email: String = ""

    /** Set by DescriptionInputListener on each change of the password field. */
    var password: String = ""

    /** True when the screen was opened for a business account. */
    var isBusinessLogin: Boolean = false

    var actionsListener: RideActionsListener? = null

    override fun setView(view: RideScreenView) {
        analytics.trackWindowLogin()
        super.setView(view)
        // The biometric sign-in is offered only once a cipher for it is kept.
        if (cryptoUtils.value != null) view.showDetails() else view.hideDetails()
    }

    /**
     * Checks the form, then signs in. A private login uses the default Firebase project; a
     * business login keeps the one the auth service chose.
     */
    fun login() {
        val email = email.trim()
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view?.showInfoRes(R.string.login_invalid_email)
            return
        }
        if (password.isEmpty()) {
            view?.showInfoRes(R.string.login_invalid_password)
            return
        }
        if (!isBusinessLogin) authService.useDefaultAuth()
        view?.setProgressVisible(true)
        authService.signInWithEmail(email, password) {
            // The account has a second factor: the code screen goes on with the sign-in.
            view?.setProgressVisible(false)
            router?.openTwoFactorCode()
        }
            .completeWithFailure(
                target = view,
                onComplete = { loginToBackend(email) },
                onFailure = { failure -> onLoginFailed(failure) }
            )
            .addTo(disposables)
    }

    /**
     * The backend login with the same credentials, then the SDK client sign-in; the user's state
     * decides where the user lands.
     */
    private fun loginToBackend(email: String) {
        loginRequest.login(LoginRequestData(email, password, config.token))
            .flatMap { loginRequest.ixleraAuth().map(AuthenticateMapper) }
            .flatMap { accountLogic.restoreSession() }
            .subscribeWithFailure(
                view,
                { userState -> onLoggedIn(userState) },
                { failure -> onLoginFailed(failure) }
            )
            .addTo(disposables)
    }

    private fun onLoggedIn(userState: UserState) {
        view?.setProgressVisible(false)
        analytics.trackEventLoginSuccess()
        view?.showMessage(resourceProvider.getFormattedStringWithArg(R.string.login_welcome, userState.getName()))
        // Drivers go to their service screen; everybody else to the map with a fresh user.
        val isDriver = userState.userDetails.accountType == UserType.DRIVER
        config.isMapReady = true
        config.setVisible(isDriver)
        if (isDriver) {
            router?.openMaintenanceScreen()
        } else {
            accountLogic.refreshUser().addTo(disposables)
            router?.openMainScreen()
        }
    }

    /**
     * A wrong e-mail or password shows the login error; a second factor has already gone to its
     * own screen, so it shows nothing.
     */
    private fun onLoginFailed(failure: Failure) {
        view?.setProgressVisible(false)
        analytics.trackWindowLoginError()
        when (failure) {
            ApiErrorCategory.Locked -> {}
            ApiErrorCategory.CodeIncorrect, Failure.InvalidUserFailure, Failure.InvalidCredentialsFailure ->
                view?.showInfoRes(R.string.login_error)
            else -> {}
        }
    }
}

/** The login button was pressed. */
fun EventSink.logConfirmClicked() = trackEventData(EventData(TrackingEvent.BUTTON_LOGIN.eventName, null))

/** The forgotten-password link was pressed. */
fun EventSink.logFilterClicked() = trackEventData(EventData(TrackingEvent.BUTTON_FORGET_PASSWORD.eventName, null))
