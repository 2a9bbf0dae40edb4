package app.cards2

import app.errormap.DrivingErrorOrScheduleLambda
import app.errormap.RelocationErrorOrRetryLambda
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.common.CardInfo

// The screen's actions that paymentSwitchHostContent hands to the payment content.

/**
 * A card row asks for the selection state [getCurrentSelectionState]. Selecting a card makes it the
 * main card; once the server accepts, the cards are loaded again so the new main card shows.
 * Deselecting, or selecting a card without an id, does nothing.
 */
internal fun SwitchProfilePaymentFragment.connectWithEmailClick(info: CardInfo, getCurrentSelectionState: Boolean) {
    val id = info.id
    if (getCurrentSelectionState && id != null) {
        presenter.paymentsRequest.setDefaultCard(
            id,
            presenter.view,
            LoadUserCardsAction(presenter),
            SetDefaultCardErrorHandler(presenter)
        ).addTo(presenter.disposables)
    }
}

/** Opens the retry payment URL the screen was started with, if any. */
internal fun SwitchProfilePaymentFragment.relocationErrorOrRetryCharge() {
    RelocationErrorOrRetryLambda(this, 1).invoke()
}

/** Goes on from the payment screen: to the scheduled booking, or back to the rental. */
internal fun SwitchProfilePaymentFragment.onDrivingButtonClicked() {
    DrivingErrorOrScheduleLambda(this, 1).invoke()
}

/** Leaves the screen after a ride could not be scheduled. */
internal fun SwitchProfilePaymentFragment.scheduleRideErrorsClicked() {
    activity?.onBackPressed()
}
