/*
 * Screen actions for events; RatingEvent carries a rating action type and an optional rating
 * response.
 */
package app.zendavex

import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose

sealed class UiEvent : ListEvent.ScreenAction() {

    class RatingEvent(val actionType: SolveToActionType, val rating: SolveToProfileRatingRespose?) : UiEvent()
}
