package app.reservation

import app.analytics.EventSink
import app.resources.MapViewState
import tracking.EventData

// The names ReservationActions, the rental's end, calls.

/** A car rental ended. */
fun EventSink.trackRentalEnd() = trackEventData(EventData("car_rental_ended", null))

/** A scooter rental ended. */
fun EventSink.trackScooterRentalEnd() = trackEventData(EventData("scooter_rental_ended", null))

/** The map stops animating the rented vehicle's marker when [enabled] is false, as after a failed end. */
fun MapViewState.setEnabled(enabled: Boolean) = setAnimated(enabled)
