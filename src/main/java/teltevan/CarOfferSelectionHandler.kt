/*
 * Handles row-click events from the car list. A standard offer with limited availability goes
 * straight to the router's showCarSelected. Any other standard offer is stored in
 * businessTripLogic as the selected car, with its first timeslot's private-trip flag, before the
 * private trip prompt opens. A shared offer is stored and an order summary event is sent through
 * the view. The position argument is not used.
 */
package teltevan

import app.zendavex.CarOfferSelected
import app.zendavex.ListEvent
import app.zendavex.SharedCarSelected
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripSelectedCar
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent

class CarOfferSelectionHandler(private val fragment: BusinessCarGroupsFragment) : (ListEvent, Int) -> Unit {
    override fun invoke(type: ListEvent, position: Int) {
        fragment.run {
            val presenter = mPresenter
            val businessTripLogic = presenter.businessTripLogic
            when (type) {
                is CarOfferSelected -> type.run {
                    selectedCar.apply {
                        // With a null router nothing happens here. In the else branch, though, the
                        // car and flag are still stored even when no prompt opens.
                        if (limitedAvailability) presenter.router?.showCarSelected(this)
                        else {
                            businessTripLogic.setSelectedCar(
                                BusinessTripSelectedCar(
                                    carVin,
                                    carModelName,
                                    carOrderNumber,
                                    carRegNumber
                                )
                            )
                            // This expects at least one timeslot; first() throws on an empty
                            // availableTimeslots list.
                            businessTripLogic.setFlag(availableTimeslots.first().privateTripEnabled)
                            presenter.router?.showPrivateTripPrompt()
                        }
                    }
                }
                is SharedCarSelected -> type.run {
                    businessTripLogic.setSharedCarOffer(selectedSharedCar)
                    presenter.view?.sendEvent(BusinessTripEvent.OrderSummaryEvent(false, true, false))
                }
                else -> Unit
            }
        }
    }
}
