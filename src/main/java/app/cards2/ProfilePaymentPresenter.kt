/*
 * Presenter for the payment switch screen. It publishes SwitchProfilePaymentState through a
 * LiveData that the Compose host observes, and it sends navigation events to the attached view.
 */
package app.cards2

import javax.inject.Inject

import app.maintenance.ScreenPresenter
import account.AccountService2
import app.reservation2.ReservationManager
import app.reservation4.ScheduleReservationService2
import app.resources.ResourceProvider

import pl.calnenex.carsharing.data.api.registration.Card
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleReservationSummary
import pl.calnenex.carsharing.data.main.SwitchProfilePaymentState
import pl.calnenex.carsharing.ui.main.ReservationAction
import pl.calnenex.carsharing.ui.payments.PaymentEvent
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import androidx.lifecycle.MutableLiveData

class ProfilePaymentPresenter @Inject constructor(
    val accountLogic: AccountService2,
    val rentalLogic: ReservationManager,
    val paymentsRequest: PaymentsRequestImp,
    val scheduleReservationLogic: ScheduleReservationService2,
    val resourceProvider: ResourceProvider,
) : ScreenPresenter<SwitchProfileView, Any>(), PaymentSwitchContract {

    var cards: List<Card> = listOf()

    /**
     * Seeded in init with currentState, so an observer that attaches after construction finds a
     * value at once.
     */
    val paymentState = MutableLiveData<SwitchProfilePaymentState>()
    var currentState = SwitchProfilePaymentState(
        listOf(), false, 0, "", listOf()
    )


    val reservationSummary: VehicleReservationSummary?

    init {
        paymentState.value = currentState

        // Read once at construction; as a val it keeps that result for the presenter's lifetime.
        reservationSummary = scheduleReservationLogic.getReservationSummary()
    }

    fun navigateToPayments(addProfile: Boolean) {
        // true sends the add-card event and false sends the reservation start action. With no view
        // attached, neither is sent.
        if (addProfile) view?.navigate(PaymentEvent.AddCardEvent())
        else view?.navigate(ReservationAction.Start)
    }
}
