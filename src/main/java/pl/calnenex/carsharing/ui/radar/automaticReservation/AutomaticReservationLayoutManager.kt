/*
 * A LinearLayoutManager that always reports it can scroll vertically, whatever orientation it is
 * given.
 */
package pl.calnenex.carsharing.ui.radar.automaticReservation

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class AutomaticReservationLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean = true

}
