/*
 * Navigation actions the verification dialog performs as router for its presenter's click
 * handlers.
 */
package verifyaccount

import app.maintenance.BottomSheetHost

interface VerifyAccountView : BottomSheetHost {
    fun openWebVerification()
    fun openAuthologicLink(authologicLink: String, overlayAuthologic: Boolean)
    fun navigateToAuth()
    fun onStrategySelected(verificationType: String, overlayAuthologic: Boolean)
}
