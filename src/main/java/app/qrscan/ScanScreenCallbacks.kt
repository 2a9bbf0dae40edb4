/*
 * Router callbacks that the click listeners call for a cancelled scan and for a retry.
 */
package app.qrscan

import app.maintenance.BaseView

interface ScanScreenCallbacks : BaseView {
    fun onScanCancelled()
    fun onScanRetry()
}
