/*
 * Connects SwitchProfilePaymentFragment to the payment Compose UI. It observes the presenter's
 * paymentState LiveData, reads display flags and a retry URL from the fragment's arguments, and
 * routes the add-payment click to one of three navigation targets. The remaining callbacks are
 * method references on the fragment.
 */
package app.cards2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

import pricing.PricingContainer.ThemedContent

import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState

// Screen content of the fragment: renders the presenter's payment state once it is available.
internal fun paymentSwitchHostContent(fragment: SwitchProfilePaymentFragment): @Composable () -> Unit = {
    val paymentStateData = (fragment.presenter as ProfilePaymentPresenter).paymentState.observeAsState()

    ThemedContent {
        val state = paymentStateData.value
        // Nothing is drawn while the LiveData holds no value, and each new value recomposes the
        // content with that state.
        if (state != null) {
            // Bundle.getBoolean returns false for a missing key, so the true defaults apply only
            // when the fragment has no arguments bundle at all.
            PaymentSwitchContent(
                state,
                fragment.arguments?.getBoolean("showProfileContainer") ?: true,
                fragment.arguments?.getBoolean("showCloseBtn") ?: true,
                fragment.arguments?.getString("retryPaymentUrl"),
                {
                    // scheduleReservation takes precedence over paymentsFlow. With neither flag
                    // set, navigateToPayments(false) sends ReservationAction.Start instead of the
                    // add-card event.
                    if (fragment.arguments?.getBoolean("scheduleReservation") == true) {
                        (fragment.presenter as ProfilePaymentPresenter).view
                            ?.navigate(ReservationViewState.ScheduleReservation)
                    } else if (fragment.arguments?.getBoolean("paymentsFlow") == true) {
                        (fragment.presenter as ProfilePaymentPresenter).navigateToPayments(true)
                    } else {
                        (fragment.presenter as ProfilePaymentPresenter).navigateToPayments(false)
                    }
                },
                fragment::connectWithEmailClick,
                fragment::relocationErrorOrRetryCharge,
                fragment::onDrivingButtonClicked,
                fragment::scheduleRideErrorsClicked,
            )
        }
    }
}
