package app.photo

import app.reservation2.ReservationManager
import pl.calnenex.carsharing.data.api.reservation.Reservation

/** The current reservation, in the call form the photo screens use. */
fun ReservationManager.getReservation(): Reservation? = reservation
