package app.carclass.group

import androidx.recyclerview.widget.RecyclerView
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import pl.calnenex.carsharing.util.adapters.VehicleClassAdapter

internal class AdapterUpdateTask(
    private val recyclerView: RecyclerView,
    private val vehicleClasses: List<VehicleClassDto>,
) : Runnable {

    /**
     * Throws ClassCastException unless the list's adapter is a VehicleClassAdapter.
     */
    override fun run() {
        (recyclerView.adapter as VehicleClassAdapter).setItems(vehicleClasses)
    }
}
