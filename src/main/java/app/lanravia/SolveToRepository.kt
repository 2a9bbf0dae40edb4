package app.lanravia

import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.errormap.Failure
import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.pro.CameraDialogLambda
import app.pro.DismissLambda
import app.privacy.PrivacyLoadHandler
import app.solveto.DeferredAction
import elrivia.ResultHandler
import elrivia.ZonesLoadedCallback
import pl.calnenex.carsharing.data.common.BridaVelItem
import pl.calnenex.carsharing.data.common.pro.SolveToService

/**
 * Each request method takes a view that may be null and returns a handle for the started call.
 * getHistoryItems and getOdometer take no callbacks and return at once, from data kept by earlier
 * calls.
 */
interface SolveToRepository {

    fun declareCleaning(photos: List<String>, view: DialogHost?, carId: Int, onSuccess: () -> Unit, onFailure: (Failure) -> Unit): na.b_2

    fun joinProgram(loadingView: LoadingDialogHost?, onSuccess: DeferredAction): na.b_2

    fun getCarSupport(carVin: String, loadingView: DialogHost?, onSuccess: (SolveToService) -> Unit, onFailure: (Failure) -> Unit): ta.g_2

    fun getProRelocationShape(loadingView: LoadingDialogHost?, carId: Int, onSuccess: ZonesLoadedCallback, onFailure: ResultHandler): ta.g_2

    fun getProgramDetails(view: DialogHost?, onSuccess: ReservationStatusHandler, onFailure: ReservationErrorHandler): ta.g_2

    fun leaveProgram(view: DialogHost?, onSuccess: DismissLambda, onFailure: CameraDialogLambda): na.b_2

    fun getHistory(view: DialogHost?, onSuccess: ResultHandler, onFailure: PrivacyLoadHandler): ta.g_2

    fun declareServiceJob(view: DialogHost?, jobId: Int, onSuccess: RouteSummaryCallback, onFailure: BlockRideCallback): na.b_2

    fun getHistoryItems(): ArrayList<BridaVelItem>

    fun getOdometer(): Int?

}
