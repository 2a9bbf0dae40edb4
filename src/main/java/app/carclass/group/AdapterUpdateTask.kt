/*
 * Defers handing a vehicle-class list to the list's adapter: posted to the RecyclerView, it runs
 * later on that view's message queue and replaces the adapter's items.
 */
package app.carclass.group

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import app.zendavex.CarGroupAdapter

internal class AdapterUpdateTask(
    private val recyclerView: RecyclerView,
    private val vehicleClasses: List<VehicleClassDto>,
) : Runnable {

    /**
     * Throws ClassCastException unless the list's adapter is a CarGroupAdapter.
     */
    override fun run() {
        (recyclerView.adapter as CarGroupAdapter).setItems(vehicleClasses)
    }
}
