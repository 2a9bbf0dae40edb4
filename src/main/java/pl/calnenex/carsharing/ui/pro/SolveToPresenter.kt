/*
 * Turns screen events into router calls and starts service-job and car-support requests through
 * SolveToRepository. Everything funnels through the two dispatchEvent overloads. The ProEvent
 * overload maps many cases onto a SolveToEvent and re-dispatches it. The SolveToEvent overload
 * calls the router or, for FlowEvent.StartRental, loads the reserved car's services. Each request
 * path reads the current reservation from ReservationManager and does nothing when the VIN or job
 * id is missing. Subscriptions are added to disposables, and results come back as further
 * dispatchEvent or view calls.
 */
package pl.calnenex.carsharing.ui.pro

import app.maintenance.LegacyBasePresenter
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import rx.RxUtils
import views.CardsView
import solveto.view.SolveToScreen
import solveto.view.SolveToView

class SolveToPresenter @Inject constructor(
    val solveToLogic: SolveToRepository,
    val rentalLogic: ReservationManager
) : LegacyBasePresenter<SolveToScreen, SolveToView>(), CardsView {

    /**
     * Finds the first service job of the given type on the reserved car and declares it. The
     * success and failure callbacks both dispatch Reset, so the screen ends the same way either
     * way.
     */
    fun startJobOfType(jobType: SolveToServiceType) {
        val jobId = rentalLogic.reservation
            ?.reservedCar?.supportDetails?.serviceJobs
            ?.firstOrNull { it.type == jobType }?.id

        // With no reservation, car, support details or matching job, nothing is requested and no
        // event is dispatched.
        if (jobId != null) {
            RxUtils.addTo(solveToLogic.declareServiceJob(
                view,
                jobId,
                { dispatchEvent(SolveToEvent.Reset) },
                { dispatchEvent(SolveToEvent.Reset) }),
                disposables
            )
        }
    }

    /**
     * Every event first calls showProgress on the view and then takes exactly one branch. Router
     * calls are skipped while router is null.
     */
    infix fun dispatchEvent(event: SolveToEvent) {
        view?.showProgress()
        when (event) {
            SolveToEvent.ShowDialog -> {
                router?.showDialog()
            }
            SolveToEvent.ShowError -> {
                router?.showError()
            }
            SolveToEvent.ShowSuccess -> {
                router?.showSuccess()
            }
            // Reset has no router call of its own; it reuses onLocationChanged with all three
            // values null.
            SolveToEvent.Reset -> {
                router?.onLocationChanged(null, null, null)
            }
            SolveToEvent.HideProgress -> {
                router?.hideProgress()
            }
            SolveToEvent.RefreshRating -> {
                router?.refreshRating()
            }
            SolveToEvent.ShowRatingDialog -> {
                router?.showRatingDialog()
            }
            SolveToEvent.Dismiss -> {
                router?.dismiss()
            }
            is SolveToEvent.LocationChanged -> {
                router?.onLocationChanged(event.minValue, event.maxValue, event.limit)
            }
            is SolveToEvent.ActionResult -> router?.onActionResult(event.actionType, event.rating)

            is ViewStateEvent -> when(event) {
                // Each ViewStateEvent, StatusEvent and ScreenEvent subclass maps to one router
                // call, with its field passed through unchanged.
                ViewStateEvent.Empty -> router?.showEmpty()
                is ViewStateEvent.Visible -> router?.setVisible(event.active)
                is ViewStateEvent.RatingVisible -> router?.setRatingVisible(event.done)
                ViewStateEvent.Clear -> router?.clearFields()
                is ViewStateEvent.SwipeEnabled -> router?.setSwipeEnabled(event.failed)
            }
            is StatusEvent -> when(event) {
                is StatusEvent.SetActive -> router?.setActive(event.opened)
                StatusEvent.Retry        -> router?.showRetry()
            }
            is ScreenEvent -> when(event) {
                is ScreenEvent.Enabled         -> router?.setEnabled(event.enabled)
                is ScreenEvent.ButtonsEnabled  -> router?.setButtonsEnabled(event.enabled, event.active)
                is ScreenEvent.Refreshing      -> router?.setRefreshing(event.flag)
                ScreenEvent.Loading            -> router?.showLoading()
                ScreenEvent.NavigateBack       -> router?.navigateBack()
            }
            // Service flags, pin dialog and loading the car's services
            is FlowEvent -> when (event) {
                is FlowEvent.ServiceFlags -> router?.setFlags(event.fueling, event.cleaning)
                is FlowEvent.ShowPinEvent -> router?.showMessage(event.pin, event.fueling, event.cleaning)
                // Starts a car-support load for the reserved car's VIN. ServicesLoadedHandler
                // turns the result into a PIN message or Reset, and ErrorDismissHandler dispatches
                // Reset on failure.
                FlowEvent.StartRental -> {
                    val vin = rentalLogic.reservation
                        ?.reservedCar
                        ?.vin
                    // With no reservation, car or VIN, nothing is requested and no event follows.
                    if (vin != null) {
                        val onLoaded = ServicesLoadedHandler(this)
                        val onError = ErrorDismissHandler(this)
                        RxUtils.addTo(solveToLogic.getCarSupport(vin, view, onLoaded, onError), disposables)
                    }
                }
            }
        }
    }

    /**
     * Routes what the pro screens post to ProActivity onto the same router calls as the
     * SolveToEvent families.
     */
    infix fun dispatchEvent(event: ProEvent) {
        // Each case either re-dispatches a SolveToEvent, which runs the progress call and a branch
        // above, or calls the router directly without showing progress. For example,
        // ReadyEvent.Ready becomes FlowEvent.StartRental and so starts the car-support load.
        when (event) {
            ProEvent.OpenWarning -> dispatchEvent(SolveToEvent.HideProgress)
            ProEvent.OpenDetails -> dispatchEvent(SolveToEvent.RefreshRating)
            ProEvent.GeneratePin -> dispatchEvent(SolveToEvent.Reset)
            ProEvent.ShowRelocationZone -> dispatchEvent(SolveToEvent.Dismiss)
            // Both cases open the same dialog.
            ProEvent.ShowPending, ProEvent.ShowJoin -> dispatchEvent(SolveToEvent.ShowDialog)
            ProEvent.Next -> dispatchEvent(ScreenEvent.NavigateBack)
            is ProEvent.DiscountEvent -> dispatchEvent(SolveToEvent.LocationChanged(
                event.refuelingDiscount, event.cleaningDiscount, event.relocationDiscount))
            is ProEvent.ShowPinEvent -> dispatchEvent(FlowEvent.ShowPinEvent(event.pin, event.fueling, event.cleaning))
            is ProEvent.ButtonStateEvent -> dispatchEvent(FlowEvent.ServiceFlags(event.fueling, event.cleaning))
            is PinEvents.ShowPinEvent -> dispatchEvent(FlowEvent.ShowPinEvent(event.pin, event.fueling, event.cleaning))
            // goBack, showRefuelingInfo and showRelocationDeclared are reached only from this
            // overload.
            ProNavigation.Back -> router?.goBack()
            is ProDestination.SolveToRatingAction -> router?.onActionResult(event.actionType, event.rating)
            ReadyEvent.Ready -> dispatchEvent(FlowEvent.StartRental)
            CancelEvent.Cancel -> dispatchEvent(ViewStateEvent.Clear)
            ConfirmEvent.Confirm -> dispatchEvent(ScreenEvent.Loading)
            // The service screens the management screen opens.
            is RefuelingDestination -> when (event) {
                is RefuelingDestination.Offer -> router?.showRefuelingInfo(event.rentalNotEnded)
                is RefuelingDestination.Ongoing -> router?.setRatingVisible(event.addToBackStack)
                is RefuelingDestination.Order -> router?.setSwipeEnabled(event.addToBackStack)
                RefuelingDestination.Summary -> router?.clearFields()
            }
            is CleaningDestination -> when (event) {
                is CleaningDestination.Offer -> router?.setEnabled(event.rentalNotEnded)
                is CleaningDestination.Ongoing -> router?.setButtonsEnabled(event.addToBackStack, true)
                is CleaningDestination.Order -> router?.setRefreshing(event.addToBackStack)
                CleaningDestination.Summary -> router?.navigateBack()
            }
            is RelocationDestination -> when (event) {
                is RelocationDestination.Offer -> router?.setActive(event.rentalNotEnded)
                RelocationDestination.Summary -> router?.showRelocationDeclared()
            }
        }
    }

    /**
     * Loads the reserved car's services, reports fueling and cleaning flags through setFlags, then
     * calls finishFlow on both success and error. Unlike ServicesLoadedHandler, it counts DONE as
     * well as IN_PROGRESS and never shows the PIN.
     */
    fun loadServicesForCar() {
        val vin = rentalLogic.reservation
            ?.reservedCar
            ?.vin
        // With no VIN there is no request, so finishFlow is not called either.
        if (vin != null) {
            RxUtils.addTo(solveToLogic.getCarSupport(
                vin,
                view,
                { service ->
                    // 1. derive flags
                    val fueling = service.services.any {
                        // True if any fueling job is in progress or done; an empty services list
                        // gives false.
                        it.type  == SolveToServiceType.FUELING &&
                                (it.state == SolveToServiceState.IN_PROGRESS ||
                                        it.state == SolveToServiceState.DONE)
                    }
                    val cleaning = service.services.any {
                        it.type  == SolveToServiceType.CLEANING &&
                                (it.state == SolveToServiceState.IN_PROGRESS ||
                                        it.state == SolveToServiceState.DONE)
                    }
                    // 2. flags only count when a transaction PIN is set
                    if (!service.transactionPin.isNullOrEmpty()) {
                        // Example: with a PIN set and one CLEANING job DONE, this sends
                        // ServiceFlags(false, true).
                        dispatchEvent(FlowEvent.ServiceFlags(fueling, cleaning))
                    } else {
                        // Without a PIN, both flags are false whatever the job states are.
                        dispatchEvent(FlowEvent.ServiceFlags(false, false))
                    }
                    // 3. finish flow
                    view?.finishFlow()
                },
                {
                    // error fallback
                    dispatchEvent(FlowEvent.ServiceFlags(false, false))
                    // The error path ends like the no-PIN case, with both flags false and then
                    // finishFlow.
                    view?.finishFlow()
                }
            ), disposables)
        }
    }
}
