/*
 * Forwards each changed text from an InputView to the presenter's lastName property.
 */
package driver.documents

import pl.calnenex.carsharing.util.views.InputView

class CardNumberListener(private val fragment: FillDataDialog) : InputView.DateListener {

    override fun onDateChanged(text: String) {
        fragment.presenter.lastName = text
    }
}
