/*
 * Stores each edit of the licence number input in presenter.drivingData.licenseNo, overwriting the
 * previous text.
 */
package app.drivinglicence

import pl.calnenex.carsharing.util.views.InputView

class LicenseNoInputListener(private val fragment: FillDrivingLicenceFragment) : InputView.InputListener {

    override fun onInputChanged(text: String) {
        with(fragment) {
            presenter.drivingData.licenseNo = text
        }
    }
}
