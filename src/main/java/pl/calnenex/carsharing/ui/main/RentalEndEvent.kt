package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** Ending a rental: from the ending state to its summary. */
sealed class RentalEndEvent : UserEvent() {
    object Ending : RentalEndEvent()
    object TopUp : RentalEndEvent()
    object Cancelled : RentalEndEvent()
    class Finished : RentalEndEvent()
    /** The summary of the ended rental [reservationId]; cost and duration are display texts. */
    class Summary(val reservationId: Long, val cost: String?, val duration: String?) : RentalEndEvent()
}
