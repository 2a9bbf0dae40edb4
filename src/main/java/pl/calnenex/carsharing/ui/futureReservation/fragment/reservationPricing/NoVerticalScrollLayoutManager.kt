/*
 * LinearLayoutManager that reports vertical scrolling as impossible, so a RecyclerView using it
 * never scrolls vertically. Horizontal scrolling is left to the base class.
 */
package pl.calnenex.carsharing.ui.futureReservation.fragment.reservationPricing

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoVerticalScrollLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
