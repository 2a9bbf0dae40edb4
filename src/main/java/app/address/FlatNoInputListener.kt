/*
 * Copies each flat number edit into userAddress; the submit check never validates it.
 */
package app.address

import pl.calnenex.carsharing.util.views.InputView

class FlatNoInputListener(private val fragment: FillDataFragment) :
    InputView.InputListener {
    override fun onInputChanged(s: String) {
        fragment.mPresenter.userAddress.flatNo = s
    }
}
