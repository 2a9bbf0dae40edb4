package pl.calnenex.carsharing.ui.pro

/** Results of the PIN generation screen. */
sealed class PinEvents : ProEvent() {
    /** The PIN was generated: it is shown with the fueling and cleaning flags. */
    class ShowPinEvent(val pin: String, val fueling: Boolean, val cleaning: Boolean) : PinEvents()
}
