/*
 * Copies each changed last-name value into the presenter's mail model, replacing the previous
 * value.
 */
package mailverification

import pl.calnenex.carsharing.util.views.InputView

class LastNameInputListener(val host: MailVerificationFragment) : InputView.InputListener {

    override fun onInputChanged(validatedValue: String) {
        (host.mPresenter as MailVerificationPresenter).mailModel.lastName = validatedValue
    }

}
