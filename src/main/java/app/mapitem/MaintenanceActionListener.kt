/*
 * Handles a click by running one of two actions, chosen by an integer. For type 0 it asks the map
 * item view to navigate to the presenter's stored coordinates. For any other value it turns the
 * selected maintenance items into actions and submits them for the reserved car's VIN. The
 * fragment is cast to the concrete fragment that matches the type, so a mismatched pair throws
 * ClassCastException.
 */
package app.mapitem

import android.view.View
import app.maintenance.BaseScreenFragment
import rx.RxUtils
import maintenance.CarMaintenanceFragment
import maintenance.ReloadAction
import pl.calnenex.carsharing.data.api.maintenance.MaintenanceAction
import pl.express.traficar.R

class MaintenanceActionListener(
    private val fragment: BaseScreenFragment,
    // Selects the screen whose action runs: 0 map item, otherwise maintenance.
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The latitude and longitude are read from the presenter at click time, and null
                // values are passed on to navigateToCoordinates.
                val presenter = (fragment as MapItemFragment).mPresenter
                presenter.view?.navigateToCoordinates(
                    presenter.latitude,
                    presenter.longitude
                )
            }
            else -> {
                val presenter = (fragment as CarMaintenanceFragment).presenter
                // Without a reservation, a reserved car or a VIN, the click does nothing.
                val vin = presenter.rentalLogic.reservation?.reservedCar?.vin ?: return
                val actions = presenter.items
                    .filter { it.isSelected }
                    .map { item ->
                        val photoIds = if (item.photoRequired) item.photos.mapNotNull { it.id } else null
                        // An empty list here means the item requires photos but has none with an
                        // id. The return exits onClick itself, so nothing is submitted, even for
                        // the other items. For example, if two items are selected and the second
                        // needs a photo but has none uploaded, only the warning appears.
                        if (photoIds != null && photoIds.isEmpty()) {
                            presenter.view?.showWarningRes(R.string.car_maintenance_required_photo)
                            return
                        }
                        MaintenanceAction(item.id, photoIds)
                    }
                // The subscription joins the presenter's disposables, so it is tracked with its
                // other work.
                RxUtils.addTo(
                    presenter.carMaintenanceLogic.setMaintenanceDone(
                        vin,
                        presenter.maintenanceComment.comment,
                        presenter.maintenanceComment.pricing,
                        actions,
                        presenter.view,
                        ReloadAction(presenter)
                    ),
                    presenter.disposables
                )
            }
        }
    }
}
