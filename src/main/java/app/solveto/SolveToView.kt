/*
 * Lets the presenter toggle OK and show the join confirmation.
 */
package app.solveto

import app.maintenance.LoadingDialogHost

interface SolveToView : LoadingDialogHost {
    fun setButtonEnabled(enabled: Boolean)
    fun showJoinConfirm()
}
