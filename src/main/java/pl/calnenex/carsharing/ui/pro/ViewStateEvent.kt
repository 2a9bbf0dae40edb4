/*
 * View-state events; dispatchEvent routes each to one router call, such as Empty to showEmpty and
 * Clear to clearFields.
 */
package pl.calnenex.carsharing.ui.pro

sealed class ViewStateEvent : SolveToEvent() {
    object Empty : ViewStateEvent()
    class Visible(val active: Boolean) : ViewStateEvent()
    class RatingVisible(val done: Boolean = true) : ViewStateEvent()
    object Clear : ViewStateEvent()
    class SwipeEnabled(val failed: Boolean = true) : ViewStateEvent()
}
