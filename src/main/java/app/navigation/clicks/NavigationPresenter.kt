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

class NavigationPresenter @Inject constructor(
        val resProvider: ResourceProvider,
        val accountLogic: AccountService2,
        val reservationLogic: ReservationRepository,
        val analyticsManager: EventSink,
        val analyticsRegistrationManager: AnalyticsRegistrationManager,
        val promotionLogic: PromotionsRepository,
        val config: MapViewState) : ScreenPresenter<AccountView, MainView>(), NavigationContract {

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

    /* END public methods */

    fun showVerificationStatus() {
        accountLogic.run {
            val verification = accountVerification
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
