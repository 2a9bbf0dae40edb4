/*
 * Writes each change of the pesel input straight into presenter.drivingData.pesel, with no check
 * at this step.
 */
package app.drivinglicence

import pl.calnenex.carsharing.util.views.InputView

class PeselInputListener(private val fragment: FillDrivingLicenceFragment) : InputView.InputListener {

    override fun onInputChanged(text: String) {
        with(fragment) {
            presenter.drivingData.pesel = text
        }
    }
}
