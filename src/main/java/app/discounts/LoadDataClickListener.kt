/*
 * Starts account verification when tapped, using the presenter held by the discount fragment, a
 * handler and a discounts callback.
 */
package app.discounts

import android.view.View
import app.callbacks.AccountVerificationHandler
import rx.RxUtils

class LoadDataClickListener(private val presenterHolder: DiscountFragment) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        val presenter = presenterHolder.mPresenter
        val screenView = presenter.view
        val verificationHandler = AccountVerificationHandler(presenter, 1)
        val callback = DiscountsCallback(presenter)
        // The subscription returned by check is added to presenter.disposables so it is managed
        // with the presenter's other subscriptions.
        RxUtils.addTo(
            presenter.accountVerification.check(screenView, verificationHandler, callback),
            presenter.disposables
        )
    }

}
