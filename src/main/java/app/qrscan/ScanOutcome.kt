/*
 * Scan results sent as UI events: either no result is available, or a code was scanned.
 */
package app.qrscan

import app.events.UiEvent

sealed class ScanOutcome : UiEvent {
    object Unavailable : ScanOutcome()

    class Scanned(val code: String) : ScanOutcome()
}
