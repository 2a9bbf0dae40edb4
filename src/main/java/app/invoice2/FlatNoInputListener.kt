/*
 * Copies each change of the flat-number input into the presenter's flatNr.
 */
package app.invoice2

import pl.calnenex.carsharing.util.views.InputView

class FlatNoInputListener(
    private val fragment: InvoiceFragment,
) : InputView.InputListener {
    override fun onInputChanged(input: String) {
        fragment.mPresenter.flatNr = input
    }
}
