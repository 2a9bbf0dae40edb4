/*
 * Implements the repository by wrapping each request call in RxJava operators. Each operation has
 * the same three stages: a consumer that runs when the subscription starts, a task that runs on
 * success or error, and a final subscribe helper that delivers the callbacks. Completable requests
 * end in completeWithFailure and Single requests end in subscribeWithFailureDefaults. Mapping
 * steps feed shared state back into this object: the odometer comes from car support, and history
 * is handed over through HistoryConsumer. getHistoryItems turns that history into a list grouped
 * by month.
 */
package app.lanravia

import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.errormap.Failure
import app.errormap.completeWithFailure
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.DialogHost
import app.maintenance.LoadingDialogHost
import app.pro.CameraDialogLambda
import app.pro.DismissLambda
import app.privacy.PrivacyLoadHandler
import app.solveto.DeferredAction
import elrivia.ResultHandler
import elrivia.ZonesLoadedCallback
import app.reservation2.DualNotifyConsumer
import app.reservation2.HistoryConsumer
import app.reservation2.SuspensionStatusConsumer
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.solveto.SolveToHistoryResponse
import pl.calnenex.carsharing.data.common.ProHistoryItem
import pl.calnenex.carsharing.data.common.pro.SolveToService
import pl.calnenex.carsharing.util.api.file.FileAbortTask
import pl.calnenex.carsharing.util.api.file.FileCancelTask
import pl.calnenex.carsharing.util.api.invoice.InvoiceCancelTask
import pl.calnenex.carsharing.util.api.invoice.InvoiceCloseTask
import pl.calnenex.carsharing.util.api.invoice.InvoiceFinishTask
import pl.calnenex.carsharing.util.api.invoice.InvoiceResetTask
import pl.calnenex.carsharing.util.api.invoice.InvoiceStopTask as PopRouteAndFinishTask
import pl.calnenex.carsharing.util.api.solveto.SolveToRequestImpl
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap

/**
 * history is never assigned inside this class; getHistory hands this repository to
 * HistoryConsumer. odometer is written by SolveToServiceMapper. Both are public for that
 * reason.
 */
class SolveToRepositoryImpl @Inject internal constructor(
        private val request: SolveToRequestImpl,
        val resourceProvider: ResourceProvider
) : SolveToRepository {

    /**
     * getHistoryItems reads only this field, so while it is null that method returns an empty
     * list.
     */
    @JvmField
    var history: SolveToHistoryResponse? = null

    /**
     * Each car support mapping overwrites this value, so it always reflects the latest response
     * that was loaded.
     */
    @JvmField
    var odometer: Int? = null

    /**
     * Used as the subscribe hook in declareCleaning, where it calls showRetry on the host.
     */
    class DeclareCleaningDismissConsumer(val view: DialogHost?) : Consumer<Disposable> {

        override fun accept(o: Disposable) {
            view?.showRetry()
        }
    }

    /**
     * Runs showRetry on the host at subscription and FileCancelTask on completion or error, but
     * not on disposal. It then passes both callbacks to completeWithFailure.
     */
    override fun declareCleaning(photos: List<String>, view: DialogHost?, carId: Int, onSuccess: () -> Unit, onFailure: (Failure) -> Unit): Disposable {
        // Only the subscribe callback is set, the remaining lifecycle callbacks are no-ops
        return CompletablePeek(request.declareCleaningWithPhotos(view, carId, photos), DeclareCleaningDismissConsumer(view),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doOnTerminate(FileCancelTask(view, 1))
                .completeWithFailure(view, onSuccess, onFailure)
    }

    /**
     * Same pattern as declareCleaning, with InvoiceResetTask on termination. Only onSuccess goes
     * to completeWithFailure, so failures are left to that helper.
     */
    override fun joinProgram(loadingView: LoadingDialogHost?, onSuccess: DeferredAction): Disposable {
        return CompletablePeek(request.joinToProgram(loadingView), JoinProgramDismissConsumer(loadingView),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doOnTerminate(InvoiceResetTask(loadingView, 1))
                .completeWithFailure(loadingView, onSuccess)
    }

    /**
     * SolveToServiceMapper stores the odometer before the mapped result reaches onSuccess.
     * CarSupportDismissConsumer runs at subscription and FileAbortTask on success or error.
     */
    override fun getCarSupport(carVin: String, view: DialogHost?, onSuccess: (SolveToService) -> Unit, onFailure: (Failure) -> Unit): Disposable {
        return SingleDoOnTerminate(
                SingleDoOnSubscribe(request.getCarSupport(view, carVin).map(SolveToServiceMapper(this)),
                        CarSupportDismissConsumer(view)),
                FileAbortTask(view, 1))
                .subscribeWithFailureDefaults(view, onSuccess, onFailure)
    }

    /**
     * SingleFlatMap chains a second Single from ZonesMapper, which filters and flattens the zones.
     * DualNotifyConsumer runs at subscription and InvoiceFinishTask on termination.
     */
    override fun getProRelocationShape(loadingView: LoadingDialogHost?, carId: Int, onSuccess: ZonesLoadedCallback, onFailure: (Failure) -> Unit): Disposable {
        return SingleDoOnTerminate(
                SingleDoOnSubscribe(SingleFlatMap(request.getProRelocationShape(loadingView, carId), ZonesMapper(this)),
                        DualNotifyConsumer(loadingView, 1)),
                InvoiceFinishTask(loadingView, 1))
                .subscribeWithFailureDefaults(loadingView, onSuccess, onFailure)
    }

    /**
     * The response is mapped through SolveToDetailsMapper. ProgramDetailsDismissConsumer runs at
     * subscription and InvoiceCloseTask on success or error.
     */
    override fun getProgramDetails(view: DialogHost?, onSuccess: ReservationStatusHandler, onFailure: ReservationErrorHandler): Disposable {
        return SingleDoOnTerminate(
                SingleDoOnSubscribe(request.getProgramDetails(view).map(SolveToDetailsMapper),
                        ProgramDetailsDismissConsumer(view)),
                InvoiceCloseTask(view, 1))
                .subscribeWithFailureDefaults(view, onSuccess, onFailure)

    }

    /**
     * LeaveProgramTask is the termination hook here, and it is built from the view alone. Both
     * callbacks go to completeWithFailure.
     */
    override fun leaveProgram(view: DialogHost?, onSuccess: DismissLambda, onFailure: CameraDialogLambda): Disposable {
        return CompletablePeek(request.leaveProgram(view), LeaveProgramDismissConsumer(view),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doOnTerminate(LeaveProgramTask(view))
                .completeWithFailure(view, onSuccess, onFailure)
    }

    /**
     * HistoryConsumer gets the success value before it reaches subscribeWithFailureDefaults.
     * SuspensionStatusConsumer runs at subscription and InvoiceCancelTask on termination.
     */
    override fun getHistory(view: DialogHost?, onSuccess: ResultHandler, onFailure: PrivacyLoadHandler): Disposable {
        return SingleDoOnTerminate(
                SingleDoOnSubscribe(SingleDoOnSuccess(request.getHistoryService(view), HistoryConsumer(this, 1)),
                        SuspensionStatusConsumer(view, 1)),
                InvoiceCancelTask(view, 1))
                .subscribeWithFailureDefaults(view, onSuccess, onFailure)
    }

    /**
     * Same Completable pattern as leaveProgram, with ServiceJobDismissConsumer at subscription and
     * PopRouteAndFinishTask on termination.
     */
    override fun declareServiceJob(view: DialogHost?, jobId: Int, onSuccess: RouteSummaryCallback, onFailure: BlockRideCallback): Disposable {
        return CompletablePeek(request.declareServiceJob(view, jobId), ServiceJobDismissConsumer(view),
                Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .doOnTerminate(PopRouteAndFinishTask(view, 1))
                .completeWithFailure(view, onSuccess, onFailure)
    }

    /**
     * Builds a flat list in which each month header comes before the actions of that month, newest
     * first. For example, actions dated 5 March, 2 March and 20 February give: header March,
     * action 5 March, action 2 March, header February, action 20 February.
     */
    override fun getHistoryItems(): ArrayList<ProHistoryItem> {
        val historyItems = ArrayList<ProHistoryItem>()

        // A null history or a null support list gives the empty list.
        history?.prosumerTechnicalSupports
                ?.sortedWith(SolveToTechnicalSupportDateComparator())
                ?.forEach { action ->
                    // A month header is added only once per month and year
                    var updated = false
                    // Scans every item added so far, looking for a header that matches this
                    // action.
                    if (historyItems.isNotEmpty()) {
                        for (item in historyItems) {
                            if (item is ProHistoryItem.ProMonths) {
                                // Both month and year are compared, so the same month in different
                                // years gets separate headers.
                                if (item.month.month == action.date.month
                                        && item.month.year == action.date.year) {
                                    updated = true
                                    break
                                }
                            }
                        }
                    }
                    // The header takes the id and date of the first action it meets for that
                    // month, which after sorting is the newest one.
                    if (!updated) historyItems.add(ProHistoryItem.ProMonths(action.id, action.date))
                    historyItems.add(ProHistoryItem.ProActions(
                            action.id,
                            action.actions,
                            action.date,
                            action.carModel,
                            action.carOrderNumber,
                            action.prosumerActionRating,
                            action.rating,
                            action.discountAmount,
                            null))
                }
        // A new list is returned on each call, so changing it does not affect the stored history.
        return historyItems
    }

    override fun getOdometer(): Int? {
        return odometer
    }
}
