/*
 * Lets the presenter's router open an external mail client; the verification dialog implements it.
 */
package app.emailverification

import app.maintenance.BottomSheetHost

interface MailAppLauncher : BottomSheetHost {
    fun openMailApp()
}
