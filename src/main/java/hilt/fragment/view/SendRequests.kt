package hilt.fragment.view

import app.errormap.Failure
import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.rating.RateRepository
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import pl.calnenex.carsharing.util.api.maintenance.selteVel.CarMaintenanceLogic

/** Shows the loader with no title or message. */
fun DialogHost.showLoader() = showLoader(null, null)

/** Sends the titles picked in the rate-app survey as the trip's detailed evaluation. */
fun RateRepository.sendSurvey(
    selectedTitles: List<String>,
    tripId: Long,
    listener: LoadingDialogHost?,
    onSuccessCallback: SurveyActionLambda,
    onError: SurveyErrorLambda
): Disposable = sendTripEvaluation(ArrayList(selectedTitles), tripId, listener, onSuccessCallback, onError)

/**
 * Sends the end of the driver's current service: the service support is cancelled and, once
 * that is accepted, the photos kept for the maintenance are dropped.
 */
fun CarMaintenanceLogic.sendMaintenance(
    maintenanceId: Int,
    view: DialogHost?,
    onFailure: (Failure) -> Unit,
    onSuccessCallback: () -> Unit
): Disposable = postDriverServiceCancelWithComment(
    view,
    "",
    {
        removeMaintenance(maintenanceId)
        onSuccessCallback()
    },
    onFailure
)
