package app.tripstatus

import app.errormap.Failure
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem

/** The callbacks of a business trip status load. */
interface TripStatusCallbacks {
    /** Receives the trip's status. */
    interface OnLoaded : (BusinessTripItem) -> Unit

    interface OnError : (Failure) -> Unit
}
