/*
 * Copies each changed phone number value into the presenter's mail model, replacing the previous
 * value.
 */
package mailverification

import pl.calnenex.carsharing.util.views.InputView

class PhoneInputListener(val host: MailVerificationFragment) : InputView.InputListener {

    override fun onInputChanged(validatedValue: String) {
        (host.mPresenter as MailVerificationPresenter).mailModel.phoneNumber = validatedValue
    }

}
