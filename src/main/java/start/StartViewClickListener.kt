/*
 * Runs one of four click actions, chosen by the kind code: 0 finishes the start flow, 1 logs a
 * verify-account click and hides the payment view's loading, 2 dismisses the car opened fragment,
 * and any other value toggles password visibility. Each code casts the target to its own type,
 * which throws on a mismatch.
 */
package start

import android.view.View
import app.cards.CardPaymentView
import app.cards.PaymentCardsPresenter
import app.cards.PaymentFragment
import carsharing.ui.caropened.CarOpenedFragment
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.calnenex.carsharing.util.views.InputView

class StartViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val startActivity = target as StartActivity
                val presenter = startActivity.presenter
                // Unlike next and back, finish is logged before the router is called.
                presenter.analytics.logFinishClicked()
                presenter.router?.onFinished()
            }
            1 -> {
                val paymentFragment = target as PaymentFragment
                val presenter = paymentFragment.presenter as PaymentCardsPresenter
                // With no router, only the click is logged.
                presenter.analytics.trackVerifyAccountClick()
                (presenter.router as CardPaymentView?)?.hideLoading()
            }
            2 -> {
                val carOpenedFragment = target as CarOpenedFragment
                carOpenedFragment.dismiss()
            }
            else -> {
                val inputView = target as InputView
                // The clicked view's selected state drives the toggle: a selected view hides the
                // password and an unselected one shows it.
                inputView.setPasswordVisible(!view.isSelected)
            }
        }
    }
}
