package pl.calnenex.carsharing.ui.pro

/** The user confirms the refueling is done, which ends the refueling job's flow. */
sealed class CancelEvent : ProEvent() {
    object Cancel : CancelEvent()
}
