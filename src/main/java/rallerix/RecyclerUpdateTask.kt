/*
 * Runnable that, when run, hands a fixed vehicle list to the RecyclerView's VehicleListAdapter,
 * replacing its items.
 */
package rallerix

import androidx.recyclerview.widget.RecyclerView
import app.zendavex.VehicleListAdapter
import pl.calnenex.carsharing.data.main.VehicleItem

class RecyclerUpdateTask(private val recyclerView: RecyclerView, private val vehicles: List<VehicleItem>) :
    Runnable {
    override fun run() {
        (recyclerView.adapter as VehicleListAdapter).setItems(vehicles)
    }
}
