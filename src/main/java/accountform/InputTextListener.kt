/*
 * Feeds text typed into an InputView into a presenter, and `kind` picks which screen and field.
 */
package accountform

import address.EditProfileFragment
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.util.views.InputView

class InputTextListener(
    private val screen: BaseScreenFragment,
    private val kind: Int
) : InputView.InputListener {
    override fun onInputChanged(input: String) {
        // With kind 0 the screen must be a CardInfoFragment; with any other kind it must be an
        // EditProfileFragment, or the cast throws.
        when (kind) {
            0 -> {
                val presenter = (screen as CardInfoFragment).presenter
                presenter.securityCode = input
                // A security code is complete once it has exactly three digits
                if (Regex("\\d{3}").matches(input)) {
                    presenter.view?.enableSubmit()
                    presenter.view?.hideKeyboard(screen.requireView())
                }
            }
            else -> {
                val presenter = (screen as EditProfileFragment).mPresenter
                // Builds a copy of the address with the new city, leaving the other fields as they
                // were.
                presenter.address = presenter.address.copy(city = input)
            }
        }
    }
}
