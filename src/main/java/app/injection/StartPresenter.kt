/*
 * Decides where the app goes after the splash screen. Navigation is gated by two flags:
 * splashAnimationDone, set by the animation listener, and requestsFinished, set by the user-state
 * callbacks on success or by handleStartError on failure. Each of these calls proceedIfReady,
 * which routes only once both flags are true. The same callbacks fill in isLoggedIn and isDriver,
 * and these choose between the home screen, the map and the stored dynamic link. navigateByRoute
 * separately turns a link path into a view or router call through routeByPath.
 */
package app.injection

import account.AccountService2
import app.analytics.EventSink
import app.auth.AuthService
import app.carlist.CarMapApi
import app.errormap.Failure
import app.errormap.FailureException
import app.injection.RouteAction.*
import app.maintenance.LegacyBasePresenter
import app.notification.NotificationStore
import app.reservation2.ReservationManager
import app.resources.CacheUpdater
import app.resources.MapViewState
import dynamiclink.DynamicLinkManager
import location.LocationProvider
import logging.Logger
import retrofit2.HttpException
import pl.calnenex.carsharing.util.managers.dynamicLink.DynamicLinkItem
import rx.RxUtils
import javax.inject.Inject

class StartPresenter @Inject constructor(
        val rentalLogic: ReservationManager,
        val carLogic: CarMapApi,
        val config: MapViewState,
        val locationManager: LocationProvider,
        val dynamicLinkManager: DynamicLinkManager,
        val analyticsManager: EventSink,
        val accountLogic: AccountService2,
        val ixleraNotification : NotificationStore,
        val cacheManager: CacheUpdater,
        val authManager: AuthService) :
        LegacyBasePresenter<HelpView, StartView>(), DaggerBase {

    var splashAnimationDone = false
    var requestsFinished = false

    var isLoggedIn = false
    var isDriver = false

    /**
     * Set by DynamicLinkConsumer only for items that have a path. It is passed to openDynamicLink,
     * possibly as null, when the user is not logged in.
     */
    var dynamicLink: DynamicLinkItem? = null

    /**
     * The lookup is an exact key match, and unknown paths give null and do nothing. For example,
     * "promotion/discounts" calls navigateToPromotionDiscounts, while "promotion/" matches no
     * entry.
     */
    fun navigateByRoute(route: String) {
        when (routeByPath[route]) {
            START_HELP_UKRAINE -> view?.showHelpUkraine()
            SHOW_FILL_DATA -> view?.showFillData()
            NAVIGATE_TO_MAP -> router?.navigateToMap()
            NAVIGATE_TO_PROMOTION -> router?.navigateToPromotion()
            NAVIGATE_TO_PROMOTION_DISCOUNTS -> router?.navigateToPromotionDiscounts()
            NAVIGATE_TO_REFERRAL_PROGRAM -> router?.navigateToReferralProgram()
            NAVIGATE_TO_PACKAGES -> router?.navigateToPackages()
            null -> {}
        }
    }

    // Navigates once both the splash animation and the start requests have finished.
    fun proceedIfReady() {
        // A logged-in driver goes to the home screen. A logged-in non-driver has a user refresh
        // added to disposables and goes to the map. Anyone else goes to the dynamic link.
        if (splashAnimationDone && requestsFinished)
            if (isLoggedIn && isDriver) {
                router?.navigateToHome()
            } else if (isLoggedIn) {
                RxUtils.addTo(accountLogic.refreshUser(), disposables)
                router?.navigateToMap()
            } else {
                router?.openDynamicLink(dynamicLink)
            }
        // This runs even when not yet ready, so every call copies isLoggedIn into isMapReady, and
        // handleStartError later reads that value for isDriver.
        config.isMapReady = isLoggedIn
    }

    companion object {

        val routeByPath = mapOf(
                "help_for_Ukraine" to START_HELP_UKRAINE,
                "registration-form" to SHOW_FILL_DATA,
                "map" to NAVIGATE_TO_MAP,
                "promotion" to NAVIGATE_TO_PROMOTION,
                "promotion/discounts" to NAVIGATE_TO_PROMOTION_DISCOUNTS,
                "mgm" to NAVIGATE_TO_REFERRAL_PROGRAM,
                "product-packages" to NAVIGATE_TO_PACKAGES
        )

        @JvmStatic
        fun handleStartError(presenter: StartPresenter, e: Throwable) {
            Logger.log("startRequests: $e.")
            with (presenter) {

                // A failed start still counts as finished, so routing can go ahead as soon as the
                // animation is also done.
                requestsFinished = true
                if (e is FailureException) {
                    val failure = e.failure

                    val isInvalidUser = (failure is Failure.InvalidUserFailure)
                    // Every FailureException except InvalidUserFailure counts as logged in. For
                    // example, ForbiddenFailure sets isLoggedIn to true but only shows the error
                    // screen and never routes.
                    isLoggedIn = !isInvalidUser

                    when (failure) {
                        is Failure.ForbiddenFailure -> {
                            view?.showErrorScreen()
                        }
                        is Failure.InvalidUserFailure -> {
                            proceedIfReady()
                        }
                        is Failure.CodedFailure -> {
                            // isDriver takes whatever isLoggedIn value the last proceedIfReady
                            // call copied into isMapReady, so it is false if nothing has routed
                            // yet.
                            isDriver = config.isMapReady
                            rentalLogic.reset()
                            proceedIfReady()
                        }
                        else -> {
                            proceedIfReady()
                        }
                    }
                } else if (e is HttpException) {
                    // HTTP errors leave isLoggedIn and isDriver as they were before routing.
                    when (e.code()) {
                        401 ->
                            proceedIfReady()
                        else ->
                            proceedIfReady()
                    }
                } else {
                    // Any other error falls back to the auth service's own sign-in state, and
                    // isDriver is left unchanged.
                    isLoggedIn = presenter.authManager.isSignedIn()
                    proceedIfReady()
                }
            }
        }
    }
}
