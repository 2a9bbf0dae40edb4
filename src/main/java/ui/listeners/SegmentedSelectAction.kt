/*
 * Starts a selection animation to the stored position unless that position is already selected.
 */
package ui.listeners

import pl.calnenex.carsharing.util.views.SegmentedContainer

class SegmentedSelectAction(private val position: Int, private val container: SegmentedContainer) : () -> Unit {
    override fun invoke() {
        if (position != container.selectedIndex) {
            container.animateSelection(position)
        }
    }

}
