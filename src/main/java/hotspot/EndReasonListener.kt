/*
 * Callback contract for receiving the cancel reason the user picked.
 */
package hotspot

import rental.endouthotspot.CancelReason2

interface EndReasonListener {
    fun onSelectedReason(selectedReason: CancelReason2)
}
