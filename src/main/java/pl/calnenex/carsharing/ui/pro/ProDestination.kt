package pl.calnenex.carsharing.ui.pro

import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose

/** Screens of the pro flow opened from a list row. */
sealed class ProDestination : ProEvent() {
    /** Opens the summary of one rated action; either value may be null. */
    class SolveToRatingAction(val actionType: SolveToActionType?, val rating: SolveToProfileRatingRespose?) : ProDestination()
}
