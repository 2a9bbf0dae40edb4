/*
 * Copies each changed post code text, unformatted, into the presenter's user data.
 */
package driver.documents

import pl.calnenex.carsharing.util.views.InputView

class PostCodeListener(private val fragment: FillDataDialog) : InputView.InputListener {

    override fun onInputChanged(text: String) {
        fragment.presenter.userData.postCode = text
    }
}
