/*
 * Navigation router that can also cancel a reservation by its id.
 */
package app.history

import app.maintenance.NavigationRouter

interface ReservationActions : NavigationRouter {

    fun cancelReservation(reservationId: Long)
}
