/*
 * Retries the preauthorization for the current reservation and reports either outcome with a toast
 * before closing the dialog.
 */
package jalvotix

import android.view.View
import pl.express.traficar.R
import rx.RxUtils

/**
 * Click listener used to retry preauth call
 */
class RetryPreauthClickListener(private val owner: RefuelingUnavailableDialog) :
        View.OnClickListener {

    override fun onClick(view: View) {
        val presenter = owner.mPresenter
        // With no current reservation the click does nothing.
        val reservation = presenter.rentalLogic.reservation ?: return

        // The subscription is tracked in the presenter's disposables; both callbacks go through
        // the view and are skipped when it is null.
        RxUtils.addTo(
                presenter.paymentsRequest.retryPreauth(
                        reservation.rmsReservationId,
                        presenter.view, {
                    presenter.view?.showInfoRes(R.string.preauth_retry_processing_toast)
                    presenter.view?.onRetryFinished()
                }) { error ->
                    presenter.view?.showInfoRes(R.string.preauth_retry_failed_toast)
                    presenter.view?.onRetryFinished()
                }, presenter.disposables)
    }

}
