/*
 * Declares the operations of the program: declaring cleaning and service jobs, joining and
 * leaving, and loading car services, relocation zones, program details and history. Each of these
 * operations takes an optional dialog host and callbacks, and returns a Disposable that cancels
 * the subscription. The last two methods are plain getters. In SolveToRepositoryImpl they read
 * values stored while earlier loads were handled.
 */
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
import pl.calnenex.carsharing.data.common.ProHistoryItem
import pl.calnenex.carsharing.data.common.pro.SolveToService
import io.reactivex.rxjava3.disposables.Disposable

interface SolveToRepository {

    fun declareCleaning(photos: List<String>, view: DialogHost?, carId: Int, onSuccess: () -> Unit, onFailure: (Failure) -> Unit): Disposable

    /**
     * Unlike the other operations, it has no failure callback.
     */
    fun joinProgram(loadingView: LoadingDialogHost?, onSuccess: DeferredAction): Disposable

    fun getCarSupport(carVin: String, loadingView: DialogHost?, onSuccess: (SolveToService) -> Unit, onFailure: (Failure) -> Unit): Disposable

    /** The services of the car with this VIN, as [getCarSupport]. */
    fun loadServices(carVin: String, loadingView: DialogHost?, onSuccess: (SolveToService) -> Unit, onFailure: (Failure) -> Unit): Disposable =
        getCarSupport(carVin, loadingView, onSuccess, onFailure)

    fun getProRelocationShape(loadingView: LoadingDialogHost?, carId: Int, onSuccess: ZonesLoadedCallback, onFailure: (Failure) -> Unit): Disposable

    fun getProgramDetails(view: DialogHost?, onSuccess: ReservationStatusHandler, onFailure: ReservationErrorHandler): Disposable

    fun leaveProgram(view: DialogHost?, onSuccess: DismissLambda, onFailure: CameraDialogLambda): Disposable

    fun getHistory(view: DialogHost?, onSuccess: ResultHandler, onFailure: PrivacyLoadHandler): Disposable

    fun declareServiceJob(view: DialogHost?, jobId: Int, onSuccess: RouteSummaryCallback, onFailure: BlockRideCallback): Disposable

    /**
     * In SolveToRepositoryImpl this is rebuilt on every call from the stored history, and it is
     * empty while no history is stored.
     */
    fun getHistoryItems(): ArrayList<ProHistoryItem>

    /**
     * In SolveToRepositoryImpl this is null until a car support response has been mapped, and then
     * it holds the value from the latest one.
     */
    fun getOdometer(): Int?

}
