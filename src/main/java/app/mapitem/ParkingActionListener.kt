/*
 * Handles a click by choosing an action from an integer and casting the fragment to match. Type 0,
 * on the map item screen, either shows hub info when selection is enabled or posts a hub-selected
 * event built from the stored map item. Type 1, on help submission, either submits a report or
 * opens the camera. Any other value shows the maintenance comment and pricing.
 */
package app.mapitem

import android.view.View
import app.help.ErrorHandler
import app.help.FaultResultAction
import app.help.SubmitHelpFragment
import app.maintenance.BaseScreenFragment
import maintenance.CarMaintenanceFragment
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.ui.main.MainAction

class ParkingActionListener(
    private val fragment: BaseScreenFragment,
    // Selects the screen whose action runs: 0 map item, 1 help, otherwise maintenance.
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val presenter = (fragment as MapItemFragment).mPresenter
                if (presenter.config.isSelectionEnabled){
                    presenter.view?.showHubInfo()
                }else{
                    presenter.view?.postEvent(
                        MainAction.HubSelected(
                            HubLocation(
                                presenter.mapItem?.parking?.id?.toInt(),
                                presenter.mapItem?.title,
                                presenter.mapItem?.addressDescription,
                                presenter.mapItem?.latitude ?: 0.0,
                                presenter.mapItem?.longitude ?: 0.0,
                            )
                        )
                    )
                }
            }
            1 -> {
                val presenter = (fragment as SubmitHelpFragment).presenter
                val message = presenter.uploadedFileId
                // A non-empty uploaded file id means a file is ready. Submit is disabled before
                // the report is sent with the selected option's id.
                if (!message.isNullOrEmpty()) {
                    presenter.view?.setSubmitEnabled(false)
                    presenter.selectedHelpOption?.id?.let { id ->
                        presenter.customerLogic.submitHelpReport(
                            id,
                            presenter.uploadedFileId,
                            presenter.view,
                            FaultResultAction(presenter),
                            ErrorHandler(presenter, 0)
                        )
                    }
                } else {
                    // With no uploaded file, the camera opens for the selected option. If no
                    // option is selected, nothing happens.
                    presenter.selectedHelpOption?.let { option ->
                        presenter.router?.openCamera(option)
                    }
                }
            }
            else -> {
                // A null pricing is shown as an empty string.
                val presenter = (fragment as CarMaintenanceFragment).presenter
                presenter.view?.let { maintenanceView ->
                    maintenanceView.showCommentAndPricing(
                        presenter.maintenanceComment.comment,
                        presenter.maintenanceComment.pricing?.toString() ?: ""
                    )
                }
            }
        }
    }
}
