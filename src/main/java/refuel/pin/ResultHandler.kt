/*
 * Callback for two kinds of result, chosen by type. Type 0 handles a failed PIN request for
 * PinGeneratePresenter: like the success path, it finishes the flow and restores black text, then
 * shows an error message and calls onComplete. Any other type takes VehicleInfoData for a
 * BusinessTripPresenter and shows its price packages.
 */
package refuel.pin

import app.errormap.DrivingState
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import pl.express.traficar.R
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import app.maintenance.LegacyBasePresenter
import app.toast.MessageType
import app.ui.views.BusinessTripPresenter

class ResultHandler(
    private val presenter: LegacyBasePresenter<*, *>,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(result: Any) {
        when (type) {
            0 -> {
                // Both casts throw ClassCastException if the handler is built with type 0 for
                // anything other than a Failure and a PinGeneratePresenter.
                val failure = result as Failure
                val presenter = presenter as PinGeneratePresenter
                presenter.view?.finishFlow()
                presenter.view?.setInfoColor(R.color.colorBlack)
                // Each known failure picks a title and a description string. PinNotGenerated and
                // ShortDrivingDistance share the generic subtitle but differ in description. Any
                // unmatched failure, such as an unlisted DrivingState, gets the generic subtitle
                // with the other-error text.
                val (title, description) = when (failure) {
                    ReservationFailureCategory.ReservationError -> Pair(
                        R.string.refueling_pin_title_reservation_error,
                        R.string.refueling_pin_description_reservation_error
                    )
                    DrivingState.IgnitionOnError -> Pair(
                        R.string.refueling_pin_title_ignition_on_error,
                        R.string.refueling_pin_description_ignition_on_error
                    )
                    DrivingState.PinNotGenerated -> Pair(
                        R.string.refueling_pin_subtitle_error,
                        R.string.refueling_pin_description_error
                    )
                    DrivingState.ShortDrivingDistance -> Pair(
                        R.string.refueling_pin_subtitle_error,
                        R.string.refueling_pin_too_short_distance_description_error
                    )
                    else -> Pair(
                        R.string.refueling_pin_subtitle_error,
                        R.string.refueling_description_other_error
                    )
                }
                presenter.view?.showInfoMessage(title, description, MessageType.ERROR)
                presenter.view?.onComplete()
            }
            else -> {
                val data = result as VehicleInfoData
                val presenter = presenter as BusinessTripPresenter
                presenter.view?.showPricePackages(data.priceList.priceListPackageVersion)
            }
        }
    }
}
