/*
 * Runs one of two click actions, chosen by the kind code: 0 moves the start flow forward and logs
 * it, and any other value logs an add-card click and asks the payment view to show its dialog. The
 * target must be the matching type, or the cast throws.
 */
package start

import android.view.View
import app.cards.PaymentCardsPresenter
import app.cards.PaymentFragment
import pl.calnenex.carsharing.ui.payments.CardEvent
import pl.calnenex.carsharing.ui.start.StartActivity

class StartActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val startActivity = target as StartActivity
                val presenter = startActivity.presenter
                // With no router, navigation is skipped but the click is still logged.
                presenter.router?.onNextClicked()
                presenter.analytics.logNextClicked()
            }
            else -> {
                val paymentFragment = target as PaymentFragment
                val presenter = paymentFragment.presenter as PaymentCardsPresenter
                presenter.analytics.logAddCardClicked()
                presenter.view?.postEvent(CardEvent.DialogEvent)
            }
        }
    }
}
