/*
 * Copies each change of the ID number input into presenter.drivingData.idNo, replacing the
 * previous value.
 */
package app.drivinglicence

import pl.calnenex.carsharing.util.views.InputView

class IdNoInputListener(private val fragment: FillDrivingLicenceFragment) : InputView.InputListener {

    override fun onInputChanged(text: String) {
        with(fragment) {
            presenter.drivingData.idNo = text
        }
    }
}
