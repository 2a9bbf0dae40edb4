/*
 * Display operations for the warning screen; a null status hides its row.
 */
package pro.lorvadex

import app.maintenance.ScreenView2

interface ProWarningView : ScreenView2 {

    fun showRefuelingStatus(status: String?)

    fun showCleaningStatus(status: String?)

    fun close()
}
