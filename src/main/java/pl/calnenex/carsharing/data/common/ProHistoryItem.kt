/*
 * Models history list entries as a sealed hierarchy of month rows and action rows. Each subtype
 * passes its own identifier up as the shared id, so callers can read id without checking the
 * subtype.
 */
package pl.calnenex.carsharing.data.common

import pl.calnenex.carsharing.data.api.solveto.SolveToActionResponse
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose
import java.time.LocalDateTime

/**
 * id is nullable because ProActions may pass a null actionId, while ProMonths always passes a
 * non-null monthId.
 */
sealed class ProHistoryItem(val id: Int?) {
    abstract fun copyItem(isChecked: Boolean): ProHistoryItem

    data class ProMonths(
        val monthId: Int,
        val month: LocalDateTime,
    ) : ProHistoryItem(monthId) {
        /**
         * Returns a copy with every field unchanged, and isChecked does not affect the result.
         */
        override fun copyItem(isChecked: Boolean): ProHistoryItem {
            return copy()
        }
    }

    data class ProActions(
        val actionId: Int?,
        val actions: List<SolveToActionResponse>?,
        val date: LocalDateTime?,
        val carModel: String?,
        val carOrderNumber: Int?,
        val prosumerActionRating: SolveToProfileRatingRespose?,
        val rating: Double?,
        val discountAmount: Int?,
        val isHidden: Boolean?
    ) : ProHistoryItem(actionId) {
        override fun copyItem(isChecked: Boolean): ProHistoryItem {
            return copy()
        }
    }
}
