/*
 * Router calls made by RateTypeAction: onReservationChosen after BAD, onDismissRequested after
 * GOOD.
 */
package rateapp

import app.maintenance.BottomSheetHost

interface RateAppListener : BottomSheetHost {
    fun onReservationChosen(reservationId: Long?)
    fun onDismissRequested()
}
