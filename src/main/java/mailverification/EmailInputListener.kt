/*
 * Copies each changed email value into the presenter's mail model, replacing the previous value.
 */
package mailverification

import pl.calnenex.carsharing.util.views.InputView

class EmailInputListener(val host: MailVerificationFragment) : InputView.InputListener {

    override fun onInputChanged(validatedValue: String) {
        (host.mPresenter as MailVerificationPresenter).mailModel.email = validatedValue
    }

}
