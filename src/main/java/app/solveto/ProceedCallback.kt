/*
 * Lets the join screen leave the dialog and continue into the app.
 */
package app.solveto

import app.maintenance.BottomSheetHost

interface ProceedCallback : BottomSheetHost {
    fun onProceed()
}
