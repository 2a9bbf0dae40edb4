package pl.calnenex.carsharing.ui.main

import app.callbacks.UserEvent

/** The QR scan flow: start over, enable the scanner, or close it. */
sealed class QrScanEvent : UserEvent() {
    object Reset : QrScanEvent()
    object Enable : QrScanEvent()
    object Close : QrScanEvent()
}
