/*
 * Copies each changed password value into the presenter's mail model, replacing the previous
 * value.
 */
package mailverification

import pl.calnenex.carsharing.util.views.InputView

class PasswordInputListener(val host: MailVerificationFragment) : InputView.InputListener {

    override fun onInputChanged(validatedValue: String) {
        (host.mPresenter as MailVerificationPresenter).mailModel.password = validatedValue
    }

}
