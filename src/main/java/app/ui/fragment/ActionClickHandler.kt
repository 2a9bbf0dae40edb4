/*
 * Turns a stored target and an integer kind into a no-argument click callback. The target is cast
 * only when clicked, to the type that the kind selects, so a mismatched pair throws a cast
 * exception at click time.
 */
package app.ui.fragment

import driver.documents.FillDataDialog

class ActionClickHandler(private val target: Any, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        // kind 0 forwards to the skip callback; any other kind handles the fill-data dialog's action
        when (kind) {
            0 -> {
                (target as DismissCallback).invoke()
            }
            else -> {
                val presenter = (target as FillDataDialog).presenter
                val userData = presenter.userData
                // The notice is hidden only when both residence card ids are null; if either id is
                // set, the front photo picker opens. If no view or router is set, nothing happens.
                if (userData.residenceCardFrontId == null && userData.residenceCardBackId == null) {
                    presenter.view?.hideDrivingLicenseNotice()
                } else {
                    presenter.router?.openFrontPhotoPicker()
                }
            }
        }
    }
}
