/*
 * Stores each changed input string as the login presenter's email, replacing the previous value.
 */
package app.login

import pl.calnenex.carsharing.util.views.InputView

class TitleInputListener(private val owner: LoginFragment) : InputView.InputListener {
    override fun onInputChanged(input: String) {
        (owner.presenter as LoginPresenter).email = input
    }
}
