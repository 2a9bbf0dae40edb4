/*
 * Copies each changed street number text, as typed, into the presenter's user data.
 */
package driver.documents

import pl.calnenex.carsharing.util.views.InputView

class StreetNumberListener(private val fragment: FillDataDialog) : InputView.InputListener {

    override fun onInputChanged(text: String) {
        fragment.presenter.userData.streetNo = text
    }
}
