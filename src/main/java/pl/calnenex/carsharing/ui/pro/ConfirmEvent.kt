package pl.calnenex.carsharing.ui.pro

/** The user confirms the cleaning is done and goes on to its photos. */
sealed class ConfirmEvent : ProEvent() {
    object Confirm : ConfirmEvent()
}
