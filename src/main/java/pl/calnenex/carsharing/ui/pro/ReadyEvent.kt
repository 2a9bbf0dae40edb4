package pl.calnenex.carsharing.ui.pro

/** The user asks for the PIN of the running job. */
sealed class ReadyEvent : ProEvent() {
    object Ready : ReadyEvent()
}
