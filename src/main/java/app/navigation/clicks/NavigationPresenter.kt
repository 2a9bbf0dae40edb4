package app.navigation.clicks

import account.AccountService2
import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import app.history.mapping.ReservationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.addTo
import app.maintenance.ScreenPresenter
import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.data.api.VerificationStatus
import pl.express.traficar.R
import app.offers.PromotionsRepository
import app.resources.MapViewState
import app.resources.ResourceProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import navigation.MainView as NavigationView

class NavigationPresenter @Inject constructor(
        val resProvider: ResourceProvider,
        val accountLogic: AccountService2,
        val reservationLogic: ReservationRepository,
        val analyticsManager: EventSink,
        val analyticsRegistrationManager: AnalyticsRegistrationManager,
        val promotionLogic: PromotionsRepository,
        val config: MapViewState) : ScreenPresenter<NavigationView, MainView>(), NavigationContract {

    var step = 1
    /**
     * Only showVerificationStatus sets this. It is true only when carAction is
     * WAITING_FOR_VERIFICATION.
     */
    var waitingForVerification = false; private set
    /**
     * True during the one-second cooldown. Click listeners check it to drop repeat taps.
     */
    var busy = false

    /* BEGIN public methods */

    fun startCooldown() {
        // Set before the timer starts, so a tap right after this one is already rejected.
        busy = true
        // Clears the busy flag after the delay, so taps in between are ignored
        Completable.timer(1, TimeUnit.SECONDS).subscribe(ResetFlagRunnable(this)).addTo(disposables)
    }

    /*
     * The side menu's clicks. Each opens the screen of the menu item NavigationFragment binds it
     * to, through the view; the analytics events are the ones the menu's click listeners send.
     */

    /** The pro sign-up item: starts the cooldown that drops the repeated taps. */
    fun onModeClicked() {
        if (!busy) startCooldown()
    }

    /** The log-in item. */
    fun onHistoryClicked() {
        view?.openStartActivity()
    }

    /** The map item. */
    fun onPaymentsClicked() {
        view?.openMainActivity()
    }

    /** The scheduled reservations item. */
    fun onReservationsClicked() {
        view?.openScheduledReservations()
    }

    /** The promotions item. */
    fun onLanguageClicked() {
        view?.openPromotions()
    }

    /** The history item: the user's reservations. */
    fun onBookingsClicked() {
        analyticsManager.trackReservationsOpened()
        view?.openTitledScreen(resProvider.getString(R.string.menu_your_reservations))
    }

    /** The price list item. */
    fun onRateClicked() {
        analyticsManager.trackPriceListOpened()
        view?.openTitledScreen(resProvider.getString(R.string.menu_price_list))
    }

    /** The payments item; the registration step reached so far is registered first. */
    fun onTermsClicked() {
        analyticsRegistrationManager.registerStep(step)
        view?.openPaymentScreen(resProvider.getString(R.string.menu_payment))
    }

    /** The profile header. */
    fun onEditProfileClicked() {
        view?.openEditProfileSettings()
    }

    fun onSwitchAccountsClicked() {
        view?.openSwitchAccounts()
    }

    /** The grade item. */
    fun onInfoClicked() {
        view?.openFinalGrade()
    }

    /** The recommend-a-friend item: fetches the member code (made on first use) and shows it. */
    fun onVersionClicked() {
        view?.subscribeToUpdates()
    }

    /** The help item. */
    fun onVerifyAccountClicked() {
        analyticsManager.trackWindowHelp()
        view?.openHelpSettings()
    }

    /** The packages item. */
    fun onSupportClicked() {
        view?.openPackages()
    }

    /** The pro programme item. */
    fun onPrivacyClicked() {
        view?.openProDetails()
    }

    /**
     * The ticket button: opens what the account's pending action asks for. Without verification
     * data, or with no action listed here, the click does nothing.
     */
    fun onSignOutClicked() {
        when (accountLogic.getAccountVerification()?.carAction) {
            CarAction.VERIFY_ACCOUNT -> {
                analyticsManager.trackVerifyAccountClick()
                view?.showVerifyAccountDialog()
            }
            CarAction.FILL_DRIVING_DATA -> {
                analyticsManager.trackFillDrivingDataClick()
                view?.openFillDrivingLicenseData()
            }
            CarAction.UPLOAD_DRIVING_LICENSE_PHOTO -> view?.openFillDrivingLicenseData()
            CarAction.FILL_SUBJECT_DATA -> {
                analyticsManager.trackFillSubjectDataClick()
                view?.openFillUserData()
            }
            CarAction.INSERT_CREDIT_CARD -> {
                analyticsManager.trackInsertCreditCardClick()
                view?.openPaymentScreen(resProvider.getString(R.string.menu_payment))
            }
            else -> Unit
        }
    }

    /** The event item: opens the event tab under its name. */
    fun onSynerizeClicked() {
        val tabName = accountLogic.getUserState()?.ixleraTab?.tabName ?: return
        view?.openTitledScreen(tabName)
    }

    /* END public methods */

    fun showVerificationStatus() {
        accountLogic.run {
            val verification = getAccountVerification()
            // Without verification data, bookings are observed and the method returns early.
            // VerifiedCallback with mode 0 receives the result.
            if (verification == null) {
                observeBookings(view, VerifiedCallback(this@NavigationPresenter, 0), VerificationFailureHandler).addTo(disposables)
                return
            }
            val paid = verification.paymentCardActive
            val order = verification.subjectDataFilled
            val profile = verification.actionInProfile
            val docs = verification.drivingLicenseStatus ?: VerificationStatus.NOT_VERIFIED
            // step starts at 1 and drops to 0 when a profile or payment action is pending.
            // Otherwise it keeps its previous value.
            if (profile > 0) step = 0
            verification.actionInPayment.let {
                // A positive payment count goes to the snackbar. Zero or less shows progress
                // instead.
                if (it > 0) {
                    view?.showSnackbar(it)
                    step = 0
                } else view?.showProgress()
            }
            // Reset before the switch, so only WAITING_FOR_VERIFICATION leaves it true.
            waitingForVerification = false
            // Each pending action shows a ticket with its own label. An unlisted action opens code
            // entry.
            when (verification.carAction) {
                CarAction.VERIFY_ACCOUNT -> {
                    view?.showTicket(resProvider.getString(R.string.menu_verify_account))
                }
                CarAction.FILL_DRIVING_DATA -> {
                    view?.showTicket(resProvider.getString(R.string.fill_data))
                }
                CarAction.UPLOAD_DRIVING_LICENSE_PHOTO -> {
                    view?.showTicket(resProvider.getString(R.string.menu_send_driving_license))
                }
                CarAction.FILL_SUBJECT_DATA -> {
                    view?.showTicket(resProvider.getString(R.string.fill_personal_data))
                }
                CarAction.INSERT_CREDIT_CARD -> {
                    view?.showTicket(resProvider.getString(R.string.payment_add_card))
                }
                CarAction.WAITING_FOR_VERIFICATION -> {
                    waitingForVerification = true
                    view?.hideProgress()
                }
                else -> view?.openCodeEntry()
            }
        }
    }

}
