/*
 * Stores the raw post code text unformatted; the focus listener and the submit check both read it.
 */
package app.address

import pl.calnenex.carsharing.util.views.InputView

class PostCodeInputListener(private val fragment: FillDataFragment) :
    InputView.InputListener {
    override fun onInputChanged(s: String) {
        fragment.mPresenter.userAddress.postCode = s
    }
}
