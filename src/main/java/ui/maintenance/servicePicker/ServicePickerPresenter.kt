/*
 * Handles the service-picker screen's actions: it turns a clicked job's state into either a
 * navigation event or an info message, and it supplies the additional-jobs list, creating default
 * entries when CarMaintenanceLogic holds none. The fragment uses carMaintenanceLogic directly to
 * start the driver-support request. Both methods report to the screen only through the attached
 * view.
 */
package ui.maintenance.servicePicker

import app.maintenance.LegacyBasePresenter
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.solveto.AdditionalJob
import pl.calnenex.carsharing.data.api.solveto.SolveToActionState
import pl.calnenex.carsharing.data.api.solveto.SolveToAdditionalActionState
import pl.calnenex.carsharing.data.common.pro.SolveToAdditionalServiceType
import pl.calnenex.carsharing.ui.maintenance.selteVel.ReservationResult
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic
import pl.express.traficar.R

class ServicePickerPresenter @Inject constructor(
    val carMaintenanceLogic: CarMaintenanceLogic,
    val resourceProvider: ResourceProvider,
) : LegacyBasePresenter<ServicePickerView, Any?>(), ServicePickerContract {

    /**
     * Only a STARTED job forwards its result as an event; any other state shows an info message
     * instead, and nothing happens while no view is attached.
     */
    fun openActionScreen(state: SolveToActionState, result: ReservationResult) {
        when (state) {
            SolveToActionState.STARTED -> view?.sendEvent(result)
            else -> view?.showInfoRes(R.string.pro_management_action_show_button)
        }
    }

    fun loadAdditionalServices() {
        val additionalServiceList: List<AdditionalJob> = carMaintenanceLogic.additionalServiceList
            .ifEmpty {
                listOf(
                    AdditionalJob(
                        resourceProvider.getString(R.string.maintenance_additional_service_washing),
                        SolveToAdditionalServiceType.WASHING,
                        SolveToAdditionalActionState.NOT_DECLARED,
                    ),
                    AdditionalJob(
                        resourceProvider.getString(R.string.maintenance_additional_service_bodywork),
                        SolveToAdditionalServiceType.BODY_WORK,
                        SolveToAdditionalActionState.NOT_DECLARED,
                    ),
                ).also {
                    carMaintenanceLogic.additionalServiceList = it
                }
            }
        view?.showAdditionalJobs(additionalServiceList)
    }
}
