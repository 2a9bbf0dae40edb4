/*
 * Toggles a history row between collapsed and expanded: it flips the arrow and shows or hides the
 * row's hidden section.
 */
package bridavel.ui

import android.view.View

class ExpandButtonClickListener(
    private val holder: ProHistoryAdapter.ProActionsViewHolder
): View.OnClickListener {
    override fun onClick(v: View?) {
        // The arrow flips between 0 and 180 degrees, so any other starting rotation jumps to 0 on
        // the first tap.
        holder.binding.expansionButton.rotation = if (holder.binding.expansionButton.rotation == 0f) 180f else 0f
        holder.binding.hiddenView.visibility =
            if (holder.binding.hiddenView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
