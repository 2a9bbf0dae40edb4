/*
 * Closed set of states and one-shot events for the future-reservation screens, each of which can
 * be sent as a UiEvent. Singleton objects carry no data, while classes carry the values a screen
 * needs. Data classes add value equality and copy.
 */
package pl.calnenex.carsharing.ui.futureReservation

import app.businesstrip3.CancelReservationAction

import app.events.UiEvent

import java.time.LocalDateTime

import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation

sealed class ReservationViewState : UiEvent {
  object Idle : ReservationViewState()
  object Loading : ReservationViewState()
  object Ready : ReservationViewState()
  object ScheduleReservation : ReservationViewState()

  object NoReservations : ReservationViewState()
  object Finished : ReservationViewState()
  object Expired : ReservationViewState()
  object Offline : ReservationViewState()
  /**
   * Unlike the objects above, Closed is a class, so each Closed() is a distinct instance and
   * equality compares identity.
   */
  class Closed : ReservationViewState()

  class Countdown(val amount: Int?) : ReservationViewState()

  /**
   * Every field defaults to null, so a draft can hold any subset. As a data class, it can be
   * updated one field at a time with copy.
   */
  data class ReservationDraft(
    val id: Int? = null,
    val packageType: PackageType? = null,
    val time: LocalDateTime? = null,
    val count: Int? = null,
    val price: Double? = null,
    val position: Int? = null,
    val confirmed: Boolean? = null
  ) : ReservationViewState() {
    /** A draft for the reservation with this id only. */
    constructor(reservationId: Int?) : this(id = reservationId)
  }

  class HubDeparture(val hub: HubLocation?) : ReservationViewState()
  class HubReturned(val hub: HubLocation?) : ReservationViewState()

  class CancelConfirmation(
    val errorCount: Int?,
    customerId: Double,
    val cancelDescription: String,
    val onCancelClicked: CancelReservationAction,
  ) : ReservationViewState()

  class Dialog2(
    val title: String,
    val subtitle: String,
    val buttonTitle: String,
    val onBtnClicked: () -> Unit
  ) : ReservationViewState()

  class Message(val message: String?) : ReservationViewState()

  /**
   * flagged defaults to false but is nullable, so a caller may still pass null explicitly.
   */
  data class Availability(
    val available: Boolean,
    val enabled: Boolean,
    val count: Int?,
    val flagged: Boolean? = false,
  ) : ReservationViewState() {
    /**
     * The count comes first here; the flag stays false.
     */
    constructor(count: Int?, available: Boolean, enabled: Boolean) : this(available, enabled, count)
  }

  class ErrorCode(val credit: Int?) : ReservationViewState()

  /**
   * Unlike ReservationDraft, every field here is required and non-null.
   */
  data class PackageBooking(
    val id: Int,
    val packageType: PackageType,
    val startDate: LocalDateTime,
    val count: Int,
    val price: Double,
  ) : ReservationViewState()
}
