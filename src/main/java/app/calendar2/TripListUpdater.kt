/*
 * Runnable posted to the trip list that hands the trips to its BusinessTripAdapter; a missing
 * adapter or one of another type fails the cast.
 */
package app.calendar2

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripDateModel
import app.zendavex.BusinessTripAdapter

class TripListUpdater(
    private val recyclerView: RecyclerView,
    private val trips: ArrayList<BusinessTripDateModel>
) : Runnable {
    override fun run() {
        (recyclerView.adapter as BusinessTripAdapter).setItems(trips)
    }
}
