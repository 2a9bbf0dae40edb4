/*
 * Root sealed hierarchy of screen events. FlowEvent, ScreenEvent, StatusEvent and ViewStateEvent
 * extend it, and SolveToPresenter.dispatchEvent branches over all of them.
 */
package pl.calnenex.carsharing.ui.pro

import app.events.UiEvent
import pl.calnenex.carsharing.data.api.solveto.SolveToActionType
import pl.calnenex.carsharing.data.api.solveto.SolveToProfileRatingRespose

sealed class SolveToEvent : UiEvent {
    object ShowError : SolveToEvent()
    object ShowSuccess : SolveToEvent()
    object ShowDialog : SolveToEvent()
    object Dismiss : SolveToEvent()
    object ShowRatingDialog : SolveToEvent()
    object HideProgress : SolveToEvent()
    class ActionResult(val actionType: SolveToActionType?, val rating: SolveToProfileRatingRespose) : SolveToEvent()
    class LocationChanged(val minValue: Double?, val maxValue: Double?, val limit: Double?) : SolveToEvent()
    /**
     * Routed as onLocationChanged with all three values null.
     */
    object Reset : SolveToEvent()
    object RefreshRating : SolveToEvent()
}
