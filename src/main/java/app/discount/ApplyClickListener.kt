package app.discount

import android.view.View
import app.errormap.completeWithFailure
import app.reservation2.ResetLoadingAction
import app.reservation4.ResettingErrorConsumer
import pl.calnenex.carsharing.data.api.promotions.DiscountCodeRequest

class ApplyClickListener(
    private val fragment: DiscountCodeFragment
) : View.OnClickListener {


    override fun onClick(p0: View?) {
        val presenter = fragment.mPresenter
        // This is null only before any text change; an empty string still passes here.
        val entered: String = presenter.enteredCode ?: return
        // Disabled before sending so repeated taps can't resend; both callbacks enable it again.
        presenter.view?.disableSubmit()
        val host = presenter.view
        val onSuccess = SuccessCallback(
            presenter,
            entered
        )
        val onFailure = ErrorCallback(
            presenter,
            entered
        )
        // The code is captured at click time, so later edits don't change what is sent or tracked.
        val subscribed = presenter.promotionLogic.promotionRequest
            .applyBonus(DiscountCodeRequest(entered))
            .j(kb.a_2.c)
        val observed = ua.i_2(subscribed, la.a_2.a())
        val completable = ua.j_2(
                observed,
                ResettingErrorConsumer(host, 1),
                ra.a_2.d,
                ra.a_2.c,
                ra.a_2.c,
                ra.a_2.c
            )
            .d(ResetLoadingAction(host, 1))
        val disposable = completable
            .completeWithFailure(host, onSuccess, onFailure)
        eb.a_2.a(disposable, presenter.disposables)
    }
}
