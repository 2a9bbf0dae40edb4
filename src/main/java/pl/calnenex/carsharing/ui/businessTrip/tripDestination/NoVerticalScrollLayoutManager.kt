/*
 * Keeps linear item layout but turns vertical scrolling off, so a vertically oriented list never
 * scrolls on its own.
 */
package pl.calnenex.carsharing.ui.businessTrip.tripDestination

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoVerticalScrollLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false
}
