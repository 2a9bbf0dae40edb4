/*
 * Sealed set of UI events that BusinessTripPresenter.handleEvent turns into actions, with one
 * branch for each of the fourteen subtypes. Field-carrying events are classes and field-free ones
 * are objects, except two field-free classes that handleEvent matches with is.
 */
package pl.calnenex.carsharing.ui.businessTrip

import app.events.UiEvent
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer

sealed class BusinessTripEvent : UiEvent {
  class CancelReservationEvent : BusinessTripEvent()
  object LocalPlaceEvent : BusinessTripEvent()
  object DismissEvent : BusinessTripEvent()
  class CarDetailsEvent(val selectedCar: CarOffer) : BusinessTripEvent()
  class PeriodPickerEvent(val internalFlow: Boolean, val editingFlow: Boolean) : BusinessTripEvent()
  /**
   * index becomes the reservation id that the confirm button passes to cancelReservation.
   */
  class CancelSheetEvent(val index: Int) : BusinessTripEvent()
  object InfoEvent : BusinessTripEvent()
  object BackEvent : BusinessTripEvent()
  class OrderSummaryEvent(
    val isSorting: Boolean,
    val isTimeSorting: Boolean,
    val isChargesFiltering: Boolean
  ) : BusinessTripEvent()
  class DestinationEvent(
    val isSorting: Boolean,
    val isTimeSorting: Boolean
  ) : BusinessTripEvent()
  object PlanRideEvent : BusinessTripEvent()
  object BusinessTripsEvent : BusinessTripEvent()

  class TripCanceledEvent : BusinessTripEvent()
  object TripTypeEvent : BusinessTripEvent()
}
