/*
 * Submits the entered discount code when the button is tapped. It sends the code on the IO
 * scheduler, observes on the main thread and hands the outcome to SuccessCallback or
 * ErrorCallback. The subscription joins the presenter's disposables.
 */
package app.discount

import android.view.View
import app.errormap.completeWithFailure
import app.reservation2.TaskRunner
import app.reservation4.ResettingErrorConsumer
import pl.calnenex.carsharing.data.api.promotions.DiscountCodeRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.addTo

class ApplyClickListener(
    private val fragment: DiscountCodeFragment
) : View.OnClickListener {


    override fun onClick(p0: View?) {
        val presenter = fragment.mPresenter
        // Nothing is sent until the text watcher has stored a code at least once.
        val entered: String = presenter.enteredCode ?: return
        // Disabling first blocks repeat taps while the request runs; both callbacks turn the
        // button back on.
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
        val subscribed = presenter.promotionLogic.promotionRequest
            .applyBonus(DiscountCodeRequest(entered))
            .subscribeOn(Schedulers.io())
        val observed = CompletableObserveOn(subscribed, AndroidSchedulers.mainThread())
        // In RxJava's CompletablePeek the first hook is onSubscribe, so ResettingErrorConsumer
        // runs at subscription; the other hooks are no-ops.
        val completable = CompletablePeek(
                observed,
                ResettingErrorConsumer(host, 1),
                Functions.emptyConsumer(),
                Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION,
                Functions.EMPTY_ACTION
            , Functions.EMPTY_ACTION)
            .doAfterTerminate(TaskRunner(host, 1))
        val disposable = completable
            .completeWithFailure(host, onSuccess, onFailure)
        disposable.addTo(presenter.disposables)
    }
}
