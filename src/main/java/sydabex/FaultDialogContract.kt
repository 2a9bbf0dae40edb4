/*
 * Navigation of the fault dialog: starting a QR scan and opening a fault from a code.
 */
package sydabex

import app.maintenance.BottomSheetHost

interface FaultDialogContract : BottomSheetHost {
    fun openQrScanner()
    fun openFaultWithQrCode(qrCode: String?)
}
