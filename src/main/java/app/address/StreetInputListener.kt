/*
 * Copies each street edit into the presenter's userAddress for the submit check.
 */
package app.address

import pl.calnenex.carsharing.util.views.InputView

class StreetInputListener(private val fragment: FillDataFragment) :
    InputView.InputListener {
    override fun onInputChanged(s: String) {
        fragment.mPresenter.userAddress.street = s
    }
}
