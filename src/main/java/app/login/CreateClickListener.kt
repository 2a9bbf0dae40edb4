/*
 * Forwards a click to the login presenter's view as a create click, doing nothing when no view is
 * attached.
 */
package app.login

import android.view.View

class CreateClickListener(private val owner: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (owner.presenter as LoginPresenter).view?.onCreateClicked()
    }
}
