/*
 * Reports a tap on a relocation task section as a relocation rating event, sent with the row's
 * current adapter position.
 */
package bridavel.ui

import android.view.View
import app.zendavex.UiEvent
import pl.calnenex.carsharing.data.api.solveto.SolveToActionResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType

class RelocationClickListener(
    private val actionResponse: SolveToActionResponse,
    private val callback: ((UiEvent, Int) -> Unit)?,
    private val viewHolder: ProHistoryAdapter.ProActionsViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Without a rating the tap is ignored. The position is read when the tap happens, not when
        // the listener is created.
        actionResponse.prosumerActionRating?.let {
            callback?.invoke(
                UiEvent.RatingEvent(
                    SolveToActionType.RELOCATION,
                    it
                ), viewHolder.bindingAdapterPosition
            )
        }
    }
}
