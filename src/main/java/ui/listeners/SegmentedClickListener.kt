/*
 * On click, animates the container to this listener's segment and passes a SelectedIndexCallback
 * built for the same position.
 */
package ui.listeners

import android.view.View
import pl.calnenex.carsharing.util.views.SegmentedContainer

class SegmentedClickListener(private val position: Int, private val segmentedContainer: SegmentedContainer) : View.OnClickListener {

    override fun onClick(v: View?) {
        segmentedContainer.animateSelection(position, SegmentedContainer.SelectedIndexCallback(position, segmentedContainer))
    }
}
