package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** The QR scanner on the main screen was opened or closed. */
sealed class ScannerEvent : UserEvent() {
    class Open : ScannerEvent()
    object Closed : ScannerEvent()
}
