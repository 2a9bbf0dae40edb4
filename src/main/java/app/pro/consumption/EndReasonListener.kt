package app.pro.consumption

import rental.endouthotspot.CancelReason2

/**
 * Implemented by RentalPresenter, which sends the reason's name to cancelRide.
 */
interface EndReasonListener {
    fun onEndRentalReason(cancelReason: CancelReason2)

    /** A reason picked in the end-reason dialog. */
    fun onSelectedReason(selectedReason: CancelReason2) = onEndRentalReason(selectedReason)
}
