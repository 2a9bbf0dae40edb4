/*
 * Tap action from EndRentalErrorHandler: casts the stored failure to MobilityPointOverloaded,
 * throwing if it is another kind, and navigates to its coordinates, null when mobilityPoints or
 * geo is null.
 */
package app.pro.consumption

import app.errormap.Failure
import app.errormap.ReservationFailureCategory

class OverloadedMobilityPointAction(
        private val presenter: RentalPresenter,
        private val event: Failure
) : () -> Unit {
    override fun invoke() {
        event as ReservationFailureCategory.MobilityPointOverloaded
        RentalPresenter.showNavigationToScooter(presenter, event.mobilityPoints?.geo?.coordinates)
    }
}
