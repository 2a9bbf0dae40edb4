/*
 * Runs one of two deferred actions behind a single () -> Unit. With id 0 the action must be a
 * RentalPresenter: the view shows retry, and a scooter-resume request is started. That request's
 * result is added to presenter.disposables through RxUtils.addDisposable, and its failures go to
 * StartResumingScooterErrorHandler.
 */
package app.pro.consumption

import app.rental.PresenterCallback
import rx.RxUtils
import companycard.OnCloseLambda

// The id selects which of the two actions this shared function object runs.
class LoadAction(private val action: Any, private val id: Int): () -> Unit {
    override fun invoke() {
        when(id) {
            0 -> {
                val presenter = (action as RentalPresenter)
                presenter.view?.showRetry()
                RxUtils.addDisposable(
                    presenter.rentalLogic.startResumingScooterRide(
                        presenter.view,
                        PresenterCallback(presenter, 1),
                        StartResumingScooterErrorHandler(presenter)
                    ),
                    presenter.disposables
                )
            }
            else -> {
                // Any id other than 0 expects an OnCloseLambda; any other action type throws
                // ClassCastException.
                val onReleasePower = (action as OnCloseLambda)
                onReleasePower.invoke()
            }
        }
    }


}
