/*
 * Copies every change of the email input into the owner's presenter, where the submit click reads
 * it.
 */
package app.remindpassword

import pl.calnenex.carsharing.util.views.InputView

class EmailInputListener(val owner: RemindPasswordFragment) : InputView.InputListener {

    override fun onInputChanged(input: String) {
        owner.mPresenter.email = input
    }
}
