/*
 * View contract that lets the abandon presenter enable or disable confirming.
 */
package maintenance.abandon

import app.maintenance.LoadingDialogHost

interface MaintenanceAbandonView : LoadingDialogHost {

    fun setConfirmEnabled(enabled: Boolean)
}
