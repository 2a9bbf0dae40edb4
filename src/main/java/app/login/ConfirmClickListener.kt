/*
 * Click handler that logs a filter click through the login presenter's analytics, then notifies
 * its actions listener if one is set.
 */
package app.login

import android.view.View

class ConfirmClickListener(private val owner: LoginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = owner.presenter as LoginPresenter
        presenter.analytics.logFilterClicked()
        presenter.actionsListener?.onFilterClicked()
    }
}
