/*
 * Drives the maintenance screen. handleEvent shows progress for each MaintenanceEvent, then either
 * forwards it to the view or router or starts work through the reservation manager and the car
 * support repository. Car support lookups need the VIN of the current reservation's car. Their
 * results come back as MaintenanceState events, so handleEvent calls itself. performWithLoading
 * ends the scooter rental, maps each failure type to a message and then runs the caller's
 * callback.
 */
package pl.calnenex.carsharing.ui.maintenance.selteVel

import app.auth.AuthService
import app.base.ReservationCallback
import app.carinfo.listeners.CarInfoFunction
import app.base.CarClosingView
import app.base.MaintenanceView
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import app.maintenance.LegacyBasePresenter
import app.lanravia.SolveToRepository
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import io.reactivex.rxjava3.kotlin.addTo
import app.toast.MessageType
import location.LocationProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ClosingError
import pl.calnenex.carsharing.data.common.pro.SolveToServiceState
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.express.traficar.R

/**
 * view, router and disposables come from the LegacyBasePresenter base. Every view and router call
 * is null-safe, so an event that arrives with nothing attached does nothing on that side.
 */
class MaintenancePresenter @Inject constructor(
    val rentalLogic: ReservationManager,
    val solveToLogic: SolveToRepository,
    val locationManager: LocationProvider,
    val resourceProvider: ResourceProvider,
    val config: MapViewState,
    val authenticationManager: AuthService
) : LegacyBasePresenter<CarClosingView, MaintenanceView>() {

    /**
     * Ends the scooter rental and runs function after either outcome, so a caller such as
     * EnableButtons gets its follow-up whether the call succeeds or fails.
     */
    fun performWithLoading(function: () -> Unit) {
        view?.showRetry()
        rentalLogic.endScooterRental(
            view,
            false,
            null,
            {
                // On success the flow is finished and progress hidden before function runs.
                view?.finishFlow()
                view?.hideProgress()
                function()
            },
            {
                // On failure the flow is finished, then one message is chosen by the failure's
                // type.
                view?.finishFlow()
                // Several types share a message. For example, Conflict and NoInternetFailure both
                // show the generic error warning, while CarClosingFailed passes its own
                // CarClosingError straight to the view.
                when (it) {
                    is ReservationFailureCategory.NoReservation,
                    is ReservationFailureCategory.ReservationNotFound -> {
                        view?.showInfoRes(R.string.error_user_has_no_reservation)
                    }
                    is ReservationFailureCategory.CommunicationWithRmsError,
                    is ReservationFailureCategory.SatisError -> {
                        view?.showInfoMessage(
                            R.string.error_communication_with_satis_title,
                            R.string.error_communication_with_satis_description,
                            MessageType.ERROR
                        )
                    }
                    is ReservationFailureCategory.WrongQrCode -> {
                        view?.showWarningRes(R.string.wrong_qr_code_description)
                    }
                    is ReservationFailureCategory.TooLate -> {
                        view?.showInfoMessage(
                            R.string.time_is_up_title,
                            R.string.time_is_up_description,
                            MessageType.ERROR
                        )
                    }
                    is ReservationFailureCategory.ReservationError,
                    is Failure.ServerErrorFailure,
                    is Failure.NoInternetFailure,
                    is ReservationFailureCategory.Conflict,
                    is ReservationFailureCategory.Ended,
                    is ReservationFailureCategory.Unavailable,
                    is ReservationFailureCategory.NotAllowed,
                    is ReservationFailureCategory.Overdue,
                    is ReservationFailureCategory.Locked,
                    is Failure.ForbiddenFailure -> {
                        view?.showWarningRes(R.string.error)
                    }
                    is ReservationFailureCategory.PreAuthProcessing -> {
                        view?.showInfoMessage(
                            R.string.pre_auth_processing_title,
                            R.string.pre_auth_processing_description,
                            MessageType.ERROR
                        )
                    }
                    is ReservationFailureCategory.PreAuthFailed -> {
                        view?.showInfoMessage(
                            R.string.pre_auth_failed_title,
                            R.string.pre_auth_failed_description,
                            MessageType.ERROR
                        )
                    }
                    is ReservationFailureCategory.ContractBlocked -> {
                        view?.showInfoMessage(
                            R.string.contract_is_blocked_title,
                            R.string.contract_is_blocked_description,
                            MessageType.ERROR
                        )
                    }
                    is Failure.InvalidCredentialsFailure -> {
                        view?.showInfoMessage(
                            R.string.cannot_reserve_car_title,
                            R.string.cannot_reserve_car_desc,
                            MessageType.ERROR
                        )
                    }
                    is ReservationFailureCategory.CarClosingFailed -> view?.showClosingError(it.error)
                    // WrongArea and DisabledArea are matched by equality and carry no error of
                    // their own, so a one-item CarClosingError is built for them.
                    ReservationFailureCategory.WrongArea -> view?.showClosingError(
                        CarClosingError(listOf(ClosingError.WRONG_AREA))
                    )
                    ReservationFailureCategory.DisabledArea -> view?.showClosingError(
                        CarClosingError(listOf(ClosingError.DISABLE_AREA))
                    )
                    else -> {
                        // Any failure not listed above falls back to the internal server error
                        // message.
                        view?.showInfoMessage(
                            R.string.error_internal_server_title,
                            R.string.error_internal_server_description,
                            MessageType.ERROR
                        )
                    }
                }
                // function also runs after a failure message is shown.
                function()
            }
        )
    }

    /**
     * Routes one event. Most branches make a single view or router call. Start, Empty and
     * PinGenerated start async work instead, and the Empty lookup's callbacks call handleEvent
     * again.
     */
    fun handleEvent(event: MaintenanceEvent) {
        // Progress is shown for every event, including events re-entered from callbacks. In this
        // class only the success path of performWithLoading hides it.
        view?.showProgress()
        when (event) {
            MaintenanceEvent.Start -> {
                // The suspension subscription is kept in disposables, alongside the car support
                // lookups.
                rentalLogic.observeSuspension(
                    view,
                    ReservationCallback(this, 0),
                    CarInfoFunction(this, 1)
                ).addTo(disposables)
            }
            is MaintenanceEvent.EnableButtons -> performWithLoading(event.enableButtons)
            MaintenanceEvent.Retry -> view?.onFinishRequested()
            MaintenanceEvent.Finish -> {
                // The user is signed out before the router shows reservation info.
                authenticationManager.signOut()
                router?.showReservationInfo()
            }
            is MaintenanceEvent.SelectService -> router?.showAdditionalService(event.serviceType)
            MaintenanceEvent.Refresh -> router?.finishScreen()
            is MaintenanceEvent.ShowError -> router?.showMessage(event.errorMessage, event.alertMessage)
            is MaintenanceState -> {
                when (event) {
                    MaintenanceState.Empty -> {
                        // A missing reservation, car or VIN gives null, and then no lookup is made
                        // and no follow-up event is sent.
                        val vin = rentalLogic
                            .reservation
                            ?.reservedCar
                            ?.vin
                        if (vin != null) {
                            // A service counts as active when its type matches and its state is
                            // IN_PROGRESS or DONE. The flags are used only when the response has a
                            // non-empty transactionPin, and a failed lookup reports false for
                            // both.
                            solveToLogic
                                .getCarSupport(
                                    vin,
                                    loadingView = view,
                                    onSuccess = { solveToService ->
                                        val isFuelingInProgress = solveToService
                                            .services
                                            .any { it.type == SolveToServiceType.FUELING && (it.state == SolveToServiceState.IN_PROGRESS || it.state == SolveToServiceState.DONE) }

                                        val isCleaningInProgress = solveToService
                                            .services
                                            .any { it.type == SolveToServiceType.CLEANING && (it.state == SolveToServiceState.IN_PROGRESS || it.state == SolveToServiceState.DONE) }

                                        if (solveToService.transactionPin.isNullOrEmpty()) {
                                            // Without a pin, both flags are false whatever the
                                            // list says. For example, FUELING IN_PROGRESS with a
                                            // null pin still gives ServicesStatus(false, false).
                                            handleEvent(MaintenanceState.ServicesStatus(false, false))
                                        } else {
                                            // With a pin, CLEANING DONE and no fueling entry gives
                                            // ServicesStatus(false, true).
                                            handleEvent(MaintenanceState.ServicesStatus(isFuelingInProgress, isCleaningInProgress))
                                        }
                                        view?.finishFlow()
                                    },
                                    onFailure = {
                                        handleEvent(MaintenanceState.ServicesStatus(false, false))
                                        view?.finishFlow()
                                    }
                                ).addTo(disposables)
                        }
                    }
                    is MaintenanceState.ServicesStatus -> {
                        // This is the last step of the Empty lookup and of refreshProServices: the
                        // two flags set the button states.
                        router?.updateButtons(event.fuelingInProgress, event.cleaningInProgress)
                    }
                    is MaintenanceState.PinReady -> router?.showPhoneVerification(event.pin, event.fuelingInProgress, event.cleaningInProgress)
                }
            }
            MaintenanceEvent.Open -> router?.showCancelled()
            MaintenanceEvent.Close -> router?.showServiceError()
            MaintenanceEvent.ServiceStatus -> view?.showFinishError()
            MaintenanceEvent.Dismiss -> router?.showLoading()
            is ReservationResult -> {
                // Location is enabled for every ReservationResult before its own routing.
                view?.setLocationEnabled(true)
                when (event) {
                    ReservationResult.Success -> router?.closeDialog()
                    ReservationResult.Cancelled -> router?.onRetry()
                    ReservationResult.Timeout -> router?.hideContent()
                    is ReservationResult.Failure -> router?.showErrorRes(event.code)
                    is ReservationResult.Pending -> router?.showTitleRes(event.progress)
                }
            }
            MaintenanceEvent.Back -> router?.openServicePicker()
            MaintenanceEvent.Cancel -> router?.showEmptyState()
            // After a pin is generated the car's services are read again: a pin shows it, no pin
            // closes.
            MaintenanceEvent.PinGenerated -> {
                // The same VIN lookup as for Empty, and nothing is requested when no VIN is found.
                val vin = rentalLogic
                    .reservation
                    ?.reservedCar
                    ?.vin
                if (vin != null) {
                    // Results go to handler objects built on this presenter instead of the inline
                    // lambdas the Empty branch uses.
                    solveToLogic.getCarSupport(vin, view, ServiceStatusHandler(this), FailureHandler(this))
                        .addTo(disposables)
                }
            }
            is MaintenanceEvent.Ready -> router?.showPaymentResult()
        }
    }

    /**
     * Runs the same lookup as the Empty branch, callable directly instead of through handleEvent.
     * Its results still re-enter handleEvent as ServicesStatus.
     */
    fun refreshProServices() {
        val vin = rentalLogic
            .reservation
            ?.reservedCar
            ?.vin
        if (vin != null) {
            solveToLogic
                .getCarSupport(
                    vin,
                    loadingView = view,
                    onSuccess = { solveToService ->
                        val isFuelingInProgress = solveToService
                            .services
                            .any { it.type == SolveToServiceType.FUELING && (it.state == SolveToServiceState.IN_PROGRESS || it.state == SolveToServiceState.DONE) }

                        val isCleaningInProgress = solveToService
                            .services
                            .any { it.type == SolveToServiceType.CLEANING && (it.state == SolveToServiceState.IN_PROGRESS || it.state == SolveToServiceState.DONE) }

                        if (solveToService.transactionPin.isNullOrEmpty()) {
                            // Same rule as for Empty: no pin means both flags are false, and a
                            // failed lookup also reports false for both.
                            handleEvent(MaintenanceState.ServicesStatus(false, false))
                        } else {
                            handleEvent(MaintenanceState.ServicesStatus(isFuelingInProgress, isCleaningInProgress))
                        }
                        view?.finishFlow()
                    },
                    onFailure = {
                        handleEvent(MaintenanceState.ServicesStatus(false, false))
                        view?.finishFlow()
                    }
                ).addTo(disposables)
        }
    }
}
