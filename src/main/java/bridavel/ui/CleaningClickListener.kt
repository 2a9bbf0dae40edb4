/*
 * Turns a tap on a cleaning task section into a cleaning rating event, sent with the row's current
 * adapter position.
 */
package bridavel.ui

import android.view.View
import app.zendavex.UiEvent
import pl.calnenex.carsharing.data.api.solveto.SolveToActionResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType

class CleaningClickListener(
    private val actionResponse: SolveToActionResponse,
    private val callback: ((UiEvent, Int) -> Unit)?,
    private val viewHolder: ProHistoryAdapter.ProActionsViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val rating = actionResponse.prosumerActionRating
        // The position is read at click time, so it follows the row after list changes. It is
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        callback?.invoke(
            UiEvent.RatingEvent(
                SolveToActionType.CLEANING,
                rating
            ), viewHolder.bindingAdapterPosition
        )
    }
}
