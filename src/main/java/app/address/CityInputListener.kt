/*
 * Copies each city edit into the presenter's userAddress, where the submit check reads it.
 */
package app.address

import pl.calnenex.carsharing.util.views.InputView

class CityInputListener(private val fragment: FillDataFragment) :
    InputView.InputListener {
    override fun onInputChanged(s: String) {
        fragment.mPresenter.userAddress.city = s
    }
}
