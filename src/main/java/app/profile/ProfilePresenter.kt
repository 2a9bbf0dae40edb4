package app.profile

import account.AccountService2
import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import analytics.AnalyticsSecurityManager
import app.auth.AuthService
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject

/**
 * State is written by ProfileFragment.onViewReady and read by the edit click handler.
 */
class ProfilePresenter @Inject constructor(
    val authenticationManager: AuthService,
    val accountLogic: AccountService2,
    val rentalLogic: ReservationManager,
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink,
    val analyticsRegistrationManager: AnalyticsRegistrationManager,
    val analyticsSecurityManager: AnalyticsSecurityManager,
    val config: MapViewState,
) :
    ScreenPresenter<ProfileStatusView, ProfileView>(), ProfilePresenterContract {
    /**
     * True once the rental state emits data, false after an error; while true, editing is refused.
     */
    var awaitingReservation = false
    /**
     * Starts at 1; set to 0 when the launch extra reports VERIFYING or NOT_VERIFIED.
     */
    var verificationStep: Int = 1
    /**
     * While false, tapping edit shows the fill-data dialog instead of any other check.
     */
    var subjectDataFilled: Boolean = false

    /**
     * Logs out (the profile's log-out item): signs out of the SDK client and both Firebase
     * accounts, forgets the account's state, and leaves for the start screen.
     */
    fun logOut() {
        authenticationManager.signOut()
        accountLogic.reset()
        router?.logOut()
    }
}
