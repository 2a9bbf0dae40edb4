/*
 * Copies each change of the company-name input into the presenter's companyName.
 */
package app.invoice2

import pl.calnenex.carsharing.util.views.InputView

class NameInputListener(private val fragment: InvoiceFragment) : InputView.InputListener {
    override fun onInputChanged(input: String) {
        fragment.mPresenter.companyName = input
    }
}
