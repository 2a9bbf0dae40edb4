/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so the RecyclerView never
 * scrolls its items vertically.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel.servicePicker

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ServicePickerLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically() = false
}
