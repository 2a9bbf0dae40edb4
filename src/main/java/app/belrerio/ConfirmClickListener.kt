/*
 * On confirm, shows a loader and asks rental logic to change the reservation to the selected
 * package type. The request is kept in the presenter's disposables, with success and error
 * callbacks bound to that presenter.
 */
package app.belrerio

import android.view.View
import app.callbacks.PresenterCallbackError
import io.reactivex.rxjava3.kotlin.addTo

class ConfirmClickListener(
    private val boundReservationId: Long?,
    private val boundFragment: SwitchPriceFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val frag = boundFragment
        // A null reservation id ends the click before any loader is shown.
        val id = boundReservationId ?: return

        frag.mPresenter.let { presenter ->

            presenter.view?.showLoader(null, null)

            presenter.packageType?.let { packageType ->
                presenter.rentalLogic.changeRental(
                    id,
                    packageType,
                    presenter.view,
                    PresenterAction(presenter, 0),
                    PresenterCallbackError(presenter, 1),
                ).addTo(presenter.disposables)
            }
        }
    }
}
