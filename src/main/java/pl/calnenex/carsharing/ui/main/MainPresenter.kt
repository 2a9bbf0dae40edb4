/*
 * Drives the main map screen: it turns user events, notifications, account and rental state, and
 * backend failures into calls on the view and the router. handleEvent is the central dispatcher.
 * It hands map events to handleMapEvent and failures to handleReservationError, and most other
 * events become a single view or router call. loadUserState fetches the user's state and
 * applyUserState reacts to its flags, opening subscriptions on the rental and account state
 * streams. Every subscription goes into the base presenter's disposables, so they all end
 * together. The view and router may be absent, and each call on them then does nothing.
 */
package pl.calnenex.carsharing.ui.main

import account.AccountService2
import app.analytics.AnalyticsRegistrationManager
import app.analytics.EventSink
import android.os.Handler
import app.auth.AuthService
import app.maintenance.LegacyBasePresenter
import app.callbacks.AccountStateHandler
import app.callbacks.RelocationStartAction
import scootermaintenance.ScooterRelocationType
import app.callbacks.AccountVerificationHandler
import callbacks.CountdownEvent
import app.callbacks.SwitchConsumer
import app.callbacks.PollUrlConsumer
import callbacks.DelayedRefreshEvent
import app.callbacks.FailureEvent
import app.callbacks.FaultEvent
import app.callbacks.MultiActionRunner
import app.callbacks.HelpEvent
import callbacks.InvitationsEvent
import app.callbacks.MainPresenterView
import app.callbacks.MainScreen
import app.callbacks.MainView
import app.callbacks.RefreshUserStateEvent
import app.callbacks.RefreshUserStateEventWithCarRefresh
import app.callbacks.ReservationEndHandler
import app.callbacks.EndRentalSheetHandler
import app.callbacks.ReservationErrorHandler
import app.callbacks.ReservationStatusHandler
import app.callbacks.OptionalActionRunner
import app.callbacks.StatusQueryLambda
import app.callbacks.ErrorToastLambda
import app.callbacks.RefreshPaymentLambda
import app.callbacks.UnknownErrorLambda
import app.callbacks.MainViewCallLambda
import app.callbacks.ReservationRefreshAction
import app.callbacks.SummaryCallbackLambda
import app.callbacks.MainStateConsumer
import callbacks.PaymentStatusHandler
import app.calendar.ErrorLogger
import app.callbacks.UserEvent
import app.callbacks.UserStateFailureHandler
import app.callbacks.UserStateHandler
import app.callbacks.ViewRefreshRunnable
import app.errormap.AccountState2
import app.errormap.Failure
import app.errormap.ReservationFailureCategory
import app.errormap.SessionFailureCategory
import app.history.mapping.ReservationRepository
import logging.Logger
import app.notification.NotificationAction
import app.offers.PromotionsRepository
import pl.calnenex.carsharing.data.api.account.UserState
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.payments.PaymentStatus
import pl.calnenex.carsharing.data.api.reservation.CancelReason
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.StartRentalAction
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ClosingError
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import pl.calnenex.carsharing.util.notification.NotificationType
import pl.express.traficar.R
import app.radar2.EmptyAction
import app.radar2.RadarView
import app.reservation2.IgnoreResultFunction
import app.reservation2.NoOpSupplier
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import app.toast.MessageType
import app.callbacks.RefreshUserStateEventWithDelay

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The constructor only receives the injected services; nothing runs until a caller invokes a
 * method. view and router come from LegacyBasePresenter and are used with ?. throughout, so a
 * detached screen makes every view or router call a silent no-op while service calls still go
 * through.
 */
class MainPresenter @Inject constructor(
        val rentalLogic: ReservationManager,
        val config: MapViewState,
        val resProvider: ResourceProvider,
        val paymentsRequest: PaymentsRequestImp,
        val accountLogic: AccountService2,
        val analyticsManager: EventSink,
        val analyticsRegistrationManager: AnalyticsRegistrationManager,
        val radarLogic: RadarView,
        val reservationLogic: ReservationRepository,
        val promotionLogic: PromotionsRepository,
        val authenticationManager: AuthService)
    : LegacyBasePresenter<MainView, MainScreen>(), MainPresenterView {

    /**
     * Read once when the presenter is built, so a later change in the provider is not seen. It is
     * passed to view.showCarCount whenever the radar, promotions, a hub, a mobility point or a car
     * card opens. Other paths pass 0.
     */
    private val configuredLimit = resProvider.getBottomSheetOffset()

    /**
     * Holds the current subscription to rentalLogic's state subject. applyUserState removes it
     * from disposables before subscribing again, so repeated state loads keep at most one such
     * subscription alive.
     */
    private var appStateDisposable: Disposable? = null

    /**
     * Holds the account state subscription, replaced by applyUserState the same way as
     * appStateDisposable, so only the newest one receives account state.
     */
    private var accountStateDisposable: Disposable? = null

    /**
     * Called when the backend reports an invalid user (loadUserState's error path). It hides the
     * loader first, then signs out, refreshes the rental state and clears the map-loaded and
     * loader flags. It resets the account service last.
     */
    fun resetSession() {
        router?.hideLoading()
        authenticationManager.signOut()
        rentalLogic.refreshState()
        config.setMapLoaded(false)
        config.setShowLoader(false)
        accountLogic.reset()
    }

    /**
     * The first entry is taken as latitude and the second as longitude. Example: [52.2, 21.0]
     * moves the camera to lat 52.2, lng 21.0. The elements are non-null Doubles, so the two values
     * can only be null together, when the list itself is null.
     */
    fun openNavigationToArea(markers: List<Double>?) {
        val lat = markers?.get(0)
        val lng = markers?.get(1)

        // The camera moves only when both values exist; a null coordinate list instead shows the
        // navigation error message with the error style.
        when {
            lat != null && lng != null -> router?.moveCamera(lat, lng)
            else -> view?.showInfoMessage(R.string.error_something_went_wrong, R.string.scooter_navigation_error, MessageType.ERROR)
        }
    }

    /**
     * Subscribes to the rental state with the end-of-reservation and end-rental-sheet handlers,
     * which are created with the indexes 0 and 1. Each call adds a new subscription to disposables
     * rather than replacing an earlier one.
     */
    fun refreshRental() {
        rentalLogic.observeRentalState(view, ReservationEndHandler(this, 0), EndRentalSheetHandler(this, 1)).addTo(disposables)
    }

    /**
     * Picks the dialog for a rental start answer. The preauthorization action is checked first, so
     * it wins even when a failure is also passed. Its dialog offers a payment type change
     * (ReservationAction.Message(null)) or going back to the map (ReservationAction.Accept, which
     * dismisses the dialog).
     */
    fun handleRentalStartResponse(response: RentalPreauthResponse?, failure: Failure?) {
        when {
            // A null response makes this comparison false, so the failure checks below decide.
            response?.action == StartRentalAction.PREAUTHORIZATION -> {
                view?.showDialogWithActions(resProvider.getString(R.string.payment_error_title),
                        resProvider.getString(R.string.payment_error_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        yesText = resProvider.getString(R.string.change_payment_type),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        yesFunction = { handleEvent(ReservationAction.Message(null)) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            // AccountLocked, Unavailable and every other failure, including a null one, all show
            // the same vehicle-unavailable dialog with only the back-to-map button.
            failure == AccountState2.AccountLocked -> {
                view?.showDialogWithActions(resProvider.getString(R.string.vehicle_unavailable_title),
                        resProvider.getString(R.string.scooter_unavailable_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            failure == ReservationFailureCategory.Unavailable -> {
                view?.showDialogWithActions(resProvider.getString(R.string.vehicle_unavailable_title),
                        resProvider.getString(R.string.scooter_unavailable_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            else -> {
                // Also reached with a null failure and no preauthorization action.
                view?.showDialogWithActions(resProvider.getString(R.string.vehicle_unavailable_title),
                        resProvider.getString(R.string.scooter_unavailable_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        iconRes = R.drawable.ic_failure_svg)
            }
        }
    }

    /**
     * Mirrors handleRentalStartResponse for a scooter's rental state: the same preauthorization
     * dialog first, then the scooter-unavailable dialog for every failure, including null.
     */
    fun handleScooterRentalState(scooterRentalState: ScooterRentalState?, failure: Failure?) {
        when {
            // A null state makes this false and falls through to the failure checks.
            scooterRentalState?.startRentalAction == StartRentalAction.PREAUTHORIZATION -> {
                view?.showDialogWithActions(resProvider.getString(R.string.payment_error_title),
                        resProvider.getString(R.string.payment_error_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        yesText = resProvider.getString(R.string.change_payment_type),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        yesFunction = { handleEvent(ReservationAction.Message(null)) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            failure == AccountState2.AccountLocked -> {
                view?.showDialogWithActions(resProvider.getString(R.string.scooter_unavailable_title),
                        resProvider.getString(R.string.scooter_unavailable_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            failure == ReservationFailureCategory.Unavailable -> {
                view?.showDialogWithActions(resProvider.getString(R.string.scooter_unavailable_title),
                        resProvider.getString(R.string.scooter_unavailable_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            else -> {
                // The fallback also covers a null failure, with the same single back button as the
                // branches above.
                view?.showDialogWithActions(resProvider.getString(R.string.scooter_unavailable_title),
                        resProvider.getString(R.string.scooter_unavailable_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        iconRes = R.drawable.ic_failure_svg)
            }
        }
    }

    /**
     * Loads the user's state from the account service. On success the state is applied first and
     * only then is the scanner shown (when asked) and the empty state shown for a hub-enabled
     * user. The order matters because applyUserState may itself change what the view shows.
     */
    fun loadUserState(startScanner: Boolean) {
        // The flags are nullable Booleans, so only an explicit true opens the empty state; null or
        // false skip it.
        val onSuccess = { state: UserState ->
            applyUserState(state)
            if (startScanner) {
                view?.showScanner()
            }
            if (state.hubEnabled == true) {
                view?.showEmptyState2()
            }
        }
        // An invalid user ends the session; any other failure falls back to the state the account
        // service still has cached. Either way the failure is logged afterwards.
        val onError = { failure: Failure ->
            if (failure is Failure.InvalidUserFailure) {
                resetSession()
            } else {
                // With no cached state nothing is applied and the scanner stays closed even if
                // startScanner is set. Unlike the success path, the fallback never checks
                // hubEnabled.
                accountLogic.getUserState()?.let {
                    applyUserState(it)
                    if (startScanner) {
                        view?.showScanner()
                    }
                }
            }
            Logger.log("getState failure: $failure")
        }
        // The subscription joins disposables, so detaching the presenter stops the pending
        // request.
        accountLogic.observeUserState(view, onSuccess, onError).addTo(disposables)
    }

    /**
     * Maps a reservation or rental failure to what the user sees. The branches run top to bottom
     * and the first match wins, so the catch-all logging at the end only sees failures matched by
     * none above. The three trailing parameters are used only by the NoCreditCardProvided overlay;
     * callers other than reserveVehicle pass nulls.
     */
    fun handleReservationError(failure: Failure, locationDescription: Long?, regNumber: PackageType?, finalPrice: Long?) {
        when {
            // A session or authorization failure re-subscribes to the rental state instead of
            // showing a message.
            failure is SessionFailureCategory.Other || failure is Failure.UnauthorizedFailure -> {
                refreshRental()
            }
            failure is ReservationFailureCategory.SatisError -> {
                view?.showSimpleDialog(R.string.error_communication_with_satis_title,
                        R.string.error_communication_with_satis_description)
            }
            failure is ReservationFailureCategory.WrongQrCode -> {
                // counts wrong QR scans; the third one cancels the reservation
                rentalLogic.setStatusCode(rentalLogic.getStatusCode() + 1)
                // The counter is read again after the increment. Example: starting from 0, the
                // first wrong scan makes it 1 (two attempts left), the second 2 (one attempt
                // left), and the third 3 reaches the else branch. Nothing in this method resets
                // the counter.
                when (rentalLogic.getStatusCode()) {
                    // The message includes the reserved vehicle's registration number, or nothing
                    // after the description when no reservation is cached.
                    1 -> view?.showPromoCode(buildErrorMessage(resProvider.getString(R.string.wrong_qr_code_description),
                            rentalLogic.getVehicleReservation()?.regNumber,
                            resProvider.getString(R.string.wrong_qr_helpline_description),
                            resProvider.getString(R.string.wrong_qr_two_attempt)))
                    2 -> view?.showPromoCode(buildErrorMessage(resProvider.getString(R.string.wrong_qr_code_short_description),
                            rentalLogic.getVehicleReservation()?.regNumber,
                            resProvider.getString(R.string.wrong_qr_helpline_description),
                            resProvider.getString(R.string.wrong_qr_one_attempt)))
                    else -> {
                        // The last message passes null for the registration number and the
                        // empty-string resource as the attempts line.
                        view?.showPromoCode(buildErrorMessage(resProvider.getString(R.string.wrong_qr_code_reservation_cancelled),
                                null,
                                resProvider.getString(R.string.wrong_qr_helpline_description),
                                resProvider.getString(R.string.empty_string)))
                        // The cancel runs with no view and with no-op success and failure
                        // handlers, so its outcome shows nothing; only its subscription is kept in
                        // disposables.
                        rentalLogic.cancelRentalWithNote(CancelReason.WRONG_QR_CODE.id, "The QR code is wrong.",
                                null, NoOpSupplier, IgnoreResultFunction).addTo(disposables)
                    }
                }
            }
            failure is ReservationFailureCategory.TooLate -> {
                view?.showSimpleDialog(R.string.time_is_up_title, R.string.time_is_up_description)
            }
            failure is ReservationFailureCategory.Locked -> {
                view?.showLocked()
            }
            failure is Failure.InvalidUserFailure -> {
                view?.showLoginScreen()
            }
            // An unavailable vehicle returns the user to scanning. The scanner is shown, the car
            // selection cleared and the reservation panel redrawn from the rental service's
            // current app state, in that order.
            failure is ReservationFailureCategory.Unavailable -> {
                view?.run {
                    showScanner()
                    clearCarSelection()
                    showReservationState(rentalLogic.getAppState())
                }
            }
            failure is ReservationFailureCategory.Finished -> {
                view?.hideFinishedRental()
            }
            failure is ReservationFailureCategory.UserAlreadyHasReservation -> {
                view?.showRentalInProgress()
            }
            // A pending reservation asks the payment service for the payment status;
            // PaymentStatusHandler receives the answer.
            failure is ReservationFailureCategory.Pending -> {
                paymentsRequest.checkPaymentStatus(view, PaymentStatusHandler(this)).addTo(disposables)
            }
            failure is ReservationFailureCategory.Suspended -> {
                view?.showAccountSuspended()
            }
            failure is ReservationFailureCategory.UnacceptedDocuments -> {
                view?.showDocumentsExpired()
            }
            failure is ReservationFailureCategory.DriverLicenseMissing -> {
                view?.showNoDrivingLicence()
            }
            failure is ReservationFailureCategory.UnpaidInvoice -> {
                view?.showUnpaidDebt()
            }
            failure is ReservationFailureCategory.PreAuthProcessing -> {
                view?.showSimpleDialog(R.string.pre_auth_processing_title, R.string.pre_auth_processing_description)
            }
            failure is ReservationFailureCategory.PreAuthFailed -> {
                view?.showSimpleDialog(R.string.pre_auth_failed_title, R.string.pre_auth_failed_description)
            }
            failure is ReservationFailureCategory.ContractBlocked -> {
                view?.showSimpleDialog(R.string.contract_is_blocked_title, R.string.contract_is_blocked_description)
            }
            failure is Failure.InvalidCredentialsFailure -> {
                view?.showSimpleDialog(R.string.cannot_reserve_car_title, R.string.cannot_reserve_car_desc)
            }
            // The closing error's action navigates to the area the failure carries; coordinates
            // missing anywhere along points, geo or coordinates reach openNavigationToArea as null
            // and show its error message. The closing flag is cleared right after the dialog
            // opens, without waiting for the user.
            failure is ReservationFailureCategory.MandatoryParkingArea -> {
                view?.showClosingError(CarClosingError(listOf(ClosingError.MANDATORY_PARKING_AREA))) {
                    openNavigationToArea(failure.points?.geo?.coordinates)
                }
                config.setRentalClosing(false)
            }
            failure is ReservationFailureCategory.MobilityPointOverloaded -> {
                view?.showClosingError(CarClosingError(listOf(ClosingError.MOBILITY_POINT_OVERLOADED))) {
                    openNavigationToArea(failure.points?.geo?.coordinates)
                }
                config.setRentalClosing(false)
            }
            // DisabledArea and WrongArea show their closing errors with an empty action, so the
            // dialog's button only closes it, and the closing flag is cleared as above.
            failure is ReservationFailureCategory.DisabledArea -> {
                view?.showClosingError(CarClosingError(listOf(ClosingError.DISABLE_AREA))) {}
                config.setRentalClosing(false)
            }
            failure is ReservationFailureCategory.WrongArea -> {
                view?.showClosingError(CarClosingError(listOf(ClosingError.WRONG_AREA))) {}
                config.setRentalClosing(false)
            }
            // These three are matched with equality rather than a type check. The overlay gets the
            // reservation's three extra arguments, which stay null for every caller except
            // reserveVehicle, plus false as its last argument.
            failure == ReservationFailureCategory.NoCreditCardProvided -> {
                router?.showOverlayFor(locationDescription, regNumber, finalPrice, false)
            }
            failure == ReservationFailureCategory.Unpaid -> {
                router?.openPayments()
            }
            failure == ReservationFailureCategory.ContractLimitExceeded -> {
                view?.showSimpleDialog(R.string.reservation_contract_limit_exceeded_title,
                        R.string.reservation_contract_limit_exceeded)
            }
            // NoFailure deliberately does nothing, so it is never logged as unhandled.
            failure is Failure.NoFailure -> {
            }
            // A coded failure reaching this point is logged with its code and message, with the
            // presenter's toString as the location text; the user sees nothing.
            failure is Failure.CodedFailure -> {
                analyticsManager.logError("$this function: handleReservationError", failure.errorCode, failure.errorMessage)
            }
            else -> {
                // Any other failure is logged by its class's canonical name only.
                analyticsManager.logError("$this function: handleReservationError", failure.javaClass.canonicalName,
                        "unhandled specific error")
            }
        }
    }

    /**
     * Reacts to each flag of a freshly loaded user state. The flags are nullable, so `== true`
     * treats null as false, and `accountCompleted == false` leaves null alone. The account state
     * subscription at the end is renewed on every call, whatever the flags.
     */
    fun applyUserState(state: UserState) {
        // An open rental or reservation refreshes the rental subscription and re-subscribes to the
        // app state stream.
        if (state.hasRental == true || state.hasReservation == true) {
            refreshRental()
            // Each app state emitted by appStateSubject goes to MainStateConsumer, and errors go
            // to ErrorLogger.
            appStateDisposable?.let { disposables.remove(it) }
            // The previous subscription was removed just before. distinctUntilChanged drops a
            // state equal to the one just seen, and observeOn delivers on the main thread so the
            // consumer can touch the view. Completion runs an empty action.
            val disposable = rentalLogic.getStateSubject().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MainStateConsumer(this), ErrorLogger, Functions.EMPTY_ACTION)
            // Stored so the next call can remove this subscription before it adds a new one.
            appStateDisposable = disposable
            disposable.addTo(disposables)
        }
        if (state.notEvaluatedReservationExists == true) {
            // A finished reservation the user has not rated opens the rating flow through
            // SummaryCallbackLambda.
            reservationLogic.rateReservationSummary(view, SummaryCallbackLambda(this, 0)).addTo(disposables)
        }
        if (state.notReadNewnessExists == true) {
            // Unread news goes to the account service, whose result NewnessHandler receives.
            accountLogic.checkNewness(view, NewnessHandler(this, 0)).addTo(disposables)
        }
        // An incomplete account shows the data form, reports it to registration analytics and
        // starts verification with the handler and failure logger, in that order.
        if (state.accountCompleted == false) {
            view?.showFillUserData()
            analyticsRegistrationManager.onAccountIncomplete()
            accountLogic.submitVerification(view, AccountVerificationHandler(this, 0), AccountVerificationFailureLogger)
        }
        // Only loads the radar's details into the view; opening the radar itself happens from the
        // map (handleMapEvent's RadarClicked).
        if (state.radarExists == true) {
            radarLogic.loadRadarDetails(view).addTo(disposables)
        }
        // Goes through handleEvent, which forwards it to handleMapEvent and ends in
        // view.showUpcomingRelocation.
        if (state.upcomingVehicleRelocation != null) {
            handleEvent(MapEvent.ShowRelocation)
        }
        // The old account state subscription is dropped first, so only the new AccountStateHandler
        // receives account states.
        accountStateDisposable?.let { disposables.remove(it) }
        accountStateDisposable = accountLogic.observeAccountState().subscribeBy(onNext = AccountStateHandler(this)).addTo(disposables)
        // Service mode and the tutorial are checked from the map configuration after every state
        // load, not from the user state.
        if (config.isServiceMode()) {
            view?.enterServiceMode()
            view?.hideUserMenu()
        }
        if (config.isTutorialPending()) {
            view?.showTutorial()
        }
    }

    /**
     * Opens the menu section whose localized name is the payment menu string;
     * MapEvent.OpenPayments does the same.
     */
    fun openPayments() {
        router?.openMenuSection(resProvider.getString(R.string.menu_payment))
    }

    /**
     * The map's relocation buttons (service mode): the scanner reads the scooter's code and the
     * backend starts or ends its relocation; then the sheet of that step shows, or the backend's
     * refusal. Closing the scanner leaves the map as it was.
     */
    fun onStartScooterRelocation() {
        // The start step's success runs RelocationStartAction bound to this presenter; any refusal
        // goes to showRelocationRefused.
        router?.openMap(RelocationStartAction(this), ::showRelocationRefused, ScooterRelocationType.RELOCATION_START)
    }

    fun onFinishScooterRelocation() {
        // The finish step's success opens the web page for the finish type.
        router?.openMap({ view?.showWebPage(ScooterRelocationType.RELOCATION_FINISH) }, ::showRelocationRefused, ScooterRelocationType.RELOCATION_FINISH)
    }

    /** The backend's message for a refused step, or the unavailable vehicle's for a code it doesn't know. */
    private fun showRelocationRefused(failure: Failure) {
        // Only an API failure carries an error body; every other failure gives null here and gets
        // the generic dialog.
        val error = (failure as? Failure.ApiFailure)?.errorBody
        // A body without a title falls back to the vehicle-unavailable title, and its message is
        // shown as the backend sent it.
        if (error != null) view?.showInteraction(error.title ?: resProvider.getString(R.string.vehicle_unavailable_title), error.message)
        else view?.showSimpleDialog(R.string.vehicle_unavailable_title, R.string.car_unavailable_desc)
    }

    /**
     * Dispatches every user event the screen sends. Branches match in order, so the specific
     * MainEvent objects (Filter, Search, Payments) below are caught before the general `is
     * MainEvent` branch. Events from sub-sealed types with an `else -> {}` are ignored when
     * unlisted. Most branches call one view or router method; a few delegate to handleMapEvent,
     * handleReservationError or loadUserState.
     */
    fun handleEvent(event: UserEvent) {
        when (event) {
            MenuEvent.Open -> router?.openMenu()
            // The filter sheet's new filters (FilterFragment's "Show cars"): the map asks for its cars again.
            MainSessionEvent.SessionStarted -> view?.refreshMap()
            is ScannerEvent.Open -> view?.showScanner()
            // Closing the scanner redraws the panel for the current app state rather than
            // restoring a stored screen.
            ScannerEvent.Closed -> view?.showReservationState(rentalLogic.getAppState())
            is ReservationAction -> when (event) {
                ReservationAction.OpenHelp -> router?.openHelp()
                // The reservation goes on to the rental: the scanner reads the car's code.
                ReservationAction.Start -> view?.openQrScanner()
                // The end-rental sheet's confirm (a car): the rental ends as RentalEndEvent.Ending does.
                ReservationAction.Stop -> view?.showEndingRental()
                // The end-rental sheet's confirm (a scooter, left in a right zone): the photo of the
                // parked scooter, whose upload ends the rental.
                ReservationAction.Finish -> view?.showCameraScreen()
                // ShowDetails and Extend only open views; the reservation data comes from the
                // view's own side.
                ReservationAction.ShowDetails -> view?.showReservationDetails()
                // The business panel's switch button: the switch sheet for this car and reservation.
                is ReservationAction.Vin -> view?.showBookingId(event.vin, event.mileage)
                // Redraws the reservation panel from the rental service's current app state;
                // RefreshAndExpand does the same and then expands the panel.
                ReservationAction.Refresh -> view?.showReservationState(rentalLogic.getAppState())
                ReservationAction.RefreshAndExpand -> {
                    view?.showReservationState(rentalLogic.getAppState())
                    view?.expandReservationPanel()
                }
                is ReservationAction.Message -> view?.showPaymentTypeSelection(event.message)
                is ReservationAction.Notice -> view?.showReservationInfo(event.message)
                ReservationAction.Extend -> view?.showExtendOptions()
                // The back-to-map button of this presenter's dialogs sends Accept, which only
                // dismisses the dialog.
                ReservationAction.Accept -> view?.dismissDialog()
                is ReservationAction.Failure -> handleReservationError(event.failure, null, null, null)
                is ReservationAction.ConfirmCancel -> router?.showCancelReservation()
                is ReservationAction.ChangePayment -> router?.showOverlayFor(null, null, null, null)
                is ReservationAction.Package -> reserveVehicle(event.packageId, event.packageType, event.price)
                is ReservationAction.Cancel -> {
                    // The cancel reason text travels as the note of the cancel request.
                    val note = event.cancelReason
                    // The cancel goes ahead only when a reservation is cached; without one the
                    // event does nothing and shows nothing. The request uses the event's
                    // reservation id, while the cached reservation is only handed to the success
                    // handler.
                    val reservation = rentalLogic.getVehicleReservation()
                    if (reservation != null) {
                        // On success ReservationVehicleLambda receives the cached reservation; a
                        // failure goes through FailureRelay, and the subscription joins
                        // disposables.
                        rentalLogic.cancelRentalWithNote(event.reservationId, note, view,
                                ReservationVehicleLambda(reservation, this), FailureRelay(this)).addTo(disposables)
                    }
                }
                ReservationAction.TopUp -> router?.openPayments()
                ReservationAction.OpenHistory -> router?.openHistory()
                is ReservationAction.ShowPackages -> view?.showPackages(event.vehicleId, event.packageId)
                // The reservation sheet's car location: the walking route to the reserved car.
                is ReservationAction.ToCarRoute -> view?.moveCameraTo(event.toCarLatLng)
                // The remaining actions are handled by the screens that send them.
                else -> {}
            }
            is SheetAction -> when (event) {
                // Reports the bottom panel's collapsed or expanded state to the router.
                SheetAction.Collapsed -> router?.setPanelExpanded(false)
                SheetAction.Expanded -> router?.setPanelExpanded(true)
            }
            is MapEvent -> handleMapEvent(event)
            // The map's car tap opens the car's card; its filter and search buttons open the
            // filter sheet (showTutorial shows FilterFragment) and the plate search, whose one
            // match centres the map.
            is MainAction.CarsFound -> handleMapEvent(MapEvent.CarsSelected(event.cars, event.visible))
            // In the maintenance and second-reservation states the map hands its cars on as
            // CarsUpdated: the second car's sheet.
            is MainAction.CarsUpdated -> view?.showCarMarkers(event.cars)
            is MainAction.LocationSelected -> view?.centerMap(event.latLng)
            // A sheet's outcome (the extension held, a cancel sheet's back, a failure) resets the
            // screen to its state's sheet, closing the open secondary one (the extension's); so does the
            // reservation confirmation's Back (Cancelled), back to the car's card.
            MainAction.Reset, MainAction.Cancelled -> view?.showReservationState(rentalLogic.getAppState())
            // The card's price tile opens the package's details; its reserve button, the
            // reservation's confirmation sheet.
            is MainAction.PriceVehicleSelected -> view?.showPricingDetails(event.pricePackage, event.vehicleType)
            is MainAction.PriceSelected -> view?.showPackageOffer(event.pricePackage, event.packageId, event.vehicleType, event.comment)
            // The reservation panel's extend: the extension sheet with its day, night and current prices.
            is MainAction.ExtendReservation -> view?.showExtendReservation(event.latitude, event.longitude, event.radius, event.onExtendReservationClicked)
            // The rental sheet's end button (RentalPresenter.showRentalScreen): the end-rental sheet.
            is MainAction.VehicleSelected -> view?.showVehicleType(event.vehicleType)
            // The scooter panel's pause button: the pause sheet with the pause cost.
            is MainAction.PauseCostChanged -> view?.showSuspendScooter(event.pauseCost, event.refreshView, event.scooterHoldFailure)
            // The map's hot spot button: the declared hot spot's sheet or, with none declared, the
            // destination picker; a declaration made there draws its hexes.
            is MainAction.HotSpotSelected -> if (event.hotSpot != null) view?.showHotSpot(event.hotSpot) else view?.showHotSpotPlanner()
            // The registration sheet's button: the step the account lacks (the identity check, the
            // card form, the licence photo, the driving data, the personal data); a guest, whom the
            // backend gives no account verification, gets the sign-in prompt.
            MainCarEvent.Unlocking -> view?.showAccountVerification()
            // Opened, Shown and Tapped each map to a single view call with no state check.
            MainAction.Opened -> view?.showSignInPrompt()
            MainAction.Shown -> view?.openCamera()
            MainAction.Tapped -> view?.showEmptyState()
            // With no account verification on record the view refreshes; otherwise the user is
            // sent to fill in their data.
            MainAction.Searching -> if (accountLogic.getAccountVerification() == null) view?.onRefresh() else view?.showFillUserData()
            // The planner's OK: the declared hot spot's sheet (the sheet's own selection, sent as it
            // starts, leaves it as it is). The sheet's confirm or cancel closes it; a confirm with
            // a discount shows the discount.
            is MainMapEvent.HotSpotSelected -> view?.showHotSpot(event.hotSpot)
            // Confirming or cancelling a hot spot both redraw the panel for the current app state.
            MainMapEvent.HotSpotConfirmed, MainMapEvent.HotSpotCancelled -> view?.showReservationState(rentalLogic.getAppState())
            is MainMapEvent.ShowHotSpotAmount -> view?.showZoneDiscount(event.amount.toString())
            is MainMapEvent.HexObjectsLoaded -> view?.showHexZones(event.list)
            // The hot spot's sheet, open, centres the map on the hot spot above it and follows the
            // camera (zoomMapTo's idle listener): where it settles, the sheet asks for that place's
            // hexes; the sheet's end gives the map its padding and idle listener back.
            is MainMapEvent.CenterToEndpointAndObserve -> view?.zoomMapTo(event.endpoint, event.offset)
            is MainAction.LocationChanged -> view?.showHotSpotPlanning(event.location)
            // Clearing the hot spot only gives the map its padding back.
            MainMapEvent.ClearHotSpot -> view?.resetMapPadding()
            // The refuelling tutorial goes on to the PIN; a PIN refused shows why.
            PinErrorAction.Unknown -> view?.showRefuelingPin()
            is PinErrorAction.Failed -> view?.showRefuelingPinError(event.errorData)
            // These two are matched before the general MainEvent branch below, so they never reach
            // it.
            MainEvent.Filter -> view?.showTutorial()
            MainEvent.Search -> view?.showScooterSearch()
            // The map's retry prompt's "Change payment type": the payment type selection, as this
            // presenter's own payment dialogs open it (ReservationAction.Message).
            is MainEvent.Payments -> view?.showPaymentTypeSelection(null)
            is RentalEvent -> {
                // Only RentalEvent.Refresh does something; every other RentalEvent is ignored
                // here.
                if (event == RentalEvent.Refresh) {
                    view?.showReservationState(rentalLogic.getAppState())
                }
            }
            is TripEvent -> when (event) {
                is TripEvent.Started -> {
                    // A started trip shows its state and then starts the view's trip timer.
                    view?.showTripStarted()
                    view?.startTripTimer()
                }
                is TripEvent.Finished -> {
                    // A finished trip clears the route, resets the map and reloads it, in that
                    // order; RentalEndEvent.Finished does the same.
                    view?.clearRoute()
                    view?.resetMap()
                    view?.refreshMap()
                }
                TripEvent.Refresh -> view?.showReservationState(rentalLogic.getAppState())
                is TripEvent.Summary -> view?.let {
                    // The summary is always shown with id 0 and no cost or duration, whatever the
                    // event carries.
                    it.showRentalSummary(0L, null, null)
                }
                // The view is told the feature is unavailable, with no further state change.
                TripEvent.Unavailable -> view?.showFeatureUnavailable()
            }
            is RentalEndEvent -> when (event) {
                // RentalEndEvent.Ending opens the same ending flow as ReservationAction.Stop.
                RentalEndEvent.Ending -> view?.showEndingRental()
                RentalEndEvent.TopUp -> router?.openPayments()
                // A cancelled rental end hides the rental panel and sets the car count to 0.
                RentalEndEvent.Cancelled -> {
                    view?.hideRentalPanel()
                    view?.showCarCount(0)
                }
                is RentalEndEvent.Finished -> {
                    view?.clearRoute()
                    view?.resetMap()
                    view?.refreshMap()
                }
                is RentalEndEvent.Summary -> view?.showRentalSummary(event.reservationId, event.cost, event.duration)
            }
            is ProfileEvent -> when (event) {
                // Opens the profile screen; a profile action is passed on to the view as it
                // arrives.
                ProfileEvent.Open -> view?.showProfile()
                is ProfileEvent.Action -> view?.showProfileAction(event.action)
            }
            is MapRefreshEvent -> when (event) {
                // Reload asks the map for its content again; Refresh only redraws the reservation
                // panel.
                MapRefreshEvent.Reload -> view?.refreshMap()
                MapRefreshEvent.Refresh -> view?.showReservationState(rentalLogic.getAppState())
            }
            is PaymentEvent -> when (event) {
                is PaymentEvent.RetryRequired -> view?.showMessageDialog(null, null,
                        noText = resProvider.getString(R.string.back),
                        noFunction = OptionalActionRunner(this, 0))
                is PaymentEvent.RetryFailed -> view?.showMessage(resProvider.getString(R.string.invoice_get_data_error_title),
                        resProvider.getString(R.string.retry_payment_processing_description),
                        MessageType.ERROR)
            }
            // Waits 250 ms and then runs PollUrlConsumer on the main thread, the same as
            // timer().observeOn(main).doOnSubscribe(...).doAfterSuccess(...). SwitchConsumer runs
            // at subscribe time, before the wait.
            DelayedRefreshEvent -> {
                val timer = Single.timer(250L, TimeUnit.MILLISECONDS)
                val observed = SingleObserveOn(timer, AndroidSchedulers.mainThread())
                val withRefresh = SingleDoOnSubscribe(observed, SwitchConsumer(this, 0))
                // The timer's value is discarded by the empty consumer and errors go to the
                // library's error consumer. The disposable joins disposables, so detaching before
                // 250 ms cancels the pending refresh.
                val disposable = SingleDoAfterSuccess(withRefresh, PollUrlConsumer(this)).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
                disposable.addTo(disposables)
            }
            is FailureEvent -> handleReservationError(event.failure, null, null, null)
            is AreaEvent -> when (event) {
                // Leaving an area hides its info first and then redraws the panel; HideInfo hides
                // it without redrawing.
                AreaEvent.Left -> {
                    view?.hideZoneInfo()
                    view?.showReservationState(rentalLogic.getAppState())
                }
                // Refresh redraws the panel for the current app state.
                AreaEvent.Refresh -> view?.showReservationState(rentalLogic.getAppState())
                is AreaEvent.Info -> view?.showZoneInfo(event.zone, event.message)
                is AreaEvent.HotSpot -> view?.showZoneNotification(
                        resProvider.getFormattedString(R.string.hot_spot_zone_notification, event.zoneName),
                        resProvider.getFormattedString(R.string.hot_spot_zone_notification_description, event.zoneName))
                // OutOfZone, SlowZone and NoParking each show their own zone notice with no other
                // change.
                AreaEvent.HideInfo -> view?.hideZoneInfo()
                AreaEvent.OutOfZone -> view?.showOutOfZone()
                AreaEvent.SlowZone -> view?.showSlowZone()
                AreaEvent.NoParking -> view?.showNoParkingZone()
                is AreaEvent.Hub -> view?.showHub(event.hub)
                is AreaEvent.Details -> view?.showZoneDetails(event.zone)
            }
            is QrScanEvent -> when (event) {
                // Reset runs the same three steps as an Unavailable reservation failure: scanner,
                // cleared selection, redrawn panel.
                QrScanEvent.Reset -> view?.run {
                    showScanner()
                    clearCarSelection()
                    showReservationState(rentalLogic.getAppState())
                }
                // Enable only turns scanning back on; it does not open the scanner.
                QrScanEvent.Enable -> view?.setScannerEnabled(true)
                // Close reloads the map, redraws the panel, sets the car count to 0 and resets the
                // map, in that order.
                QrScanEvent.Close -> view?.run {
                    refreshMap()
                    showReservationState(rentalLogic.getAppState())
                    showCarCount(0)
                    resetMap()
                }
            }
            is NavigationEvent -> when (event) {
                is NavigationEvent.OpenReservation -> router?.openReservationDetails(event.reservationId, event.regNumber, event.status)
                // Opens the reservation list; OpenReservation opens a single one with its id,
                // registration number and status.
                NavigationEvent.OpenReservations -> router?.openReservationList()
            }
            is RefreshUserStateEvent -> loadUserState(event.startScanner)
            is RefreshUserStateEventWithCarRefresh -> {
                // Unlike RefreshUserStateEvent, this path bypasses loadUserState's callbacks:
                // success and failure go to UserStateHandler and UserStateFailureHandler, each
                // given the refreshCars flag.
                val refreshCars = event.refreshCars
                accountLogic.observeUserState(view, UserStateHandler(this, refreshCars),
                        UserStateFailureHandler(this, refreshCars)).addTo(disposables)
            }
            is CountdownEvent -> {
                // The countdown value is passed to the view as it arrives, with no check here.
                val time = event.time
                view?.showCountdown(time)
            }
            is HelpEvent -> view?.showHelp()
            is InteractionEvent -> {
                // Only the Show variant shows something; any other InteractionEvent is ignored.
                if (event is InteractionEvent.Show) {
                    view?.showInteraction(event.title, event.message)
                }
            }
            // The radar sheet's close: the screen goes back to its state's sheet, as MainAction.Reset does.
            IdleAction.Idle -> view?.showReservationState(rentalLogic.getAppState())
            // The car card's model-info icon: the model's page.
            is MainAction.LinkOpened -> router?.openLink(event.url)
            // A map item or mobility point tapped on the map: its sheet; that sheet's way to the
            // parking: the planned reservation from that hub.
            is MainAction.MapItemSelected -> view?.showMapItem(event.mapItem, event.mobilityPoints)
            is MainAction.HubSelected -> view?.showHub(event.hubLocation)
            // The reservation sheet's scooter maintenance item: the scooter's battery flap sheet.
            is MainAction.VinSelected -> view?.showCityName(event.vehicleVin)
            // The pro programme's tile: the programme with the car's fuelling, cleaning and
            // relocation discounts, or, for a user outside it, the programme's join screen.
            is PriceAction.PriceRange -> router?.showProLauncher(event.minPrice, event.maxPrice, event.averagePrice)
            // Unavailable pricing opens the programme's init screen; PriceRange opens the launcher
            // with the minimum, maximum and average price.
            PriceAction.Unavailable -> view?.showInitProgram()
            // The identity dialog's selfie strategy: its consent sheet, whose confirm opens the check.
            is MainNavigationEvent.AuthologicUrlNavigation -> view?.showHeadlineDescription(event.authologicUrl, event.fromBackground)
            // A car card opening: the zones of its vehicle type around the car.
            is MainCarEvent.CarSelected -> view?.showZoneRequest(event.carId, event.location, event.vehicleType)
            // A reservation's time ran out: the user's state is read again.
            is RefreshUserStateEventWithDelay -> loadUserState(false)
            // The rental switch's validation (AccountSwitchLambda), one event per SwitchAccount status.
            is MainEvent -> when (event) {
                is MainEvent.IdleEvent -> view?.showMessageDialog(
                        resProvider.getString(R.string.switch_rental_user_ignition_dialog_title),
                        resProvider.getString(R.string.switch_rental_user_ignition_dialog_subtitle),
                        yesText = resProvider.getString(R.string.switch_rental_dialog_button),
                        yesFunction = MainViewCallLambda(this),
                        iconRes = R.drawable.ic_failure_svg)
                is MainEvent.LoadingEvent -> view?.showMessageDialog(
                        resProvider.getString(R.string.switch_rental_not_permitted_dialog_title),
                        resProvider.getString(R.string.switch_rental_not_permitted_dialog_subtitle),
                        yesText = resProvider.getString(R.string.switch_rental_dialog_button),
                        yesFunction = ReservationRefreshAction(this),
                        iconRes = R.drawable.ic_failure_svg)
                is MainEvent.VehicleSelectedEvent -> view?.showSwitchRentalConfirmation(event.timestamp, event.vehicleVin)
                is MainEvent.ErrorEvent -> view?.showMessageDialog(
                        resProvider.getString(R.string.fill_data),
                        resProvider.getString(R.string.switch_rental_user_data_not_completed_dialog_subtitle),
                        yesText = resProvider.getString(R.string.switch_rental_dialog_button),
                        yesFunction = MultiActionRunner(this, 0),
                        iconRes = R.drawable.ic_failure_svg)
                is MainEvent.ClosedEvent -> router?.openSwitchRental()
                // The map's "Report fault" with no rental: the fault dialog, whose scan names the car.
                MainEvent.Empty -> view?.showFaultDialog()
                // The map's "Cleaning": the pro programme's cleaning details, which the map opens.
                is MainEvent.CarCleaningAvailableDetails -> (view as? MainActivity)?.mapFragment?.openCleaningDetails()
                else -> {}
            }
            // These two are matched by identity as objects and each only opens a router screen.
            InvitationsEvent -> router?.openInvitations()
            FaultEvent -> router?.showFault()
        }
    }

    /**
     * Handles the map's own events. handleEvent forwards MapEvent here, turns MainAction.CarsFound
     * into CarsSelected, and applyUserState reaches it through ShowRelocation. The when covers
     * MapEvent without an else.
     */
    fun handleMapEvent(event: MapEvent) {
        when (event) {
            // Refresh redraws the reservation panel; CloseDetails closes the vehicle details view.
            MapEvent.Refresh -> view?.showReservationState(rentalLogic.getAppState())
            MapEvent.CloseDetails -> view?.closeVehicleDetails()
            MapEvent.RadarClicked -> {
                // When no radar is loaded, this click opens the set-up of a new one at its time
                // step, without showing the radar. The radar's sheet opens on a later click.
                if (radarLogic.isRadarLoaded()) {
                    // With a radar loaded, its sheet opens and the car count gets the configured
                    // value.
                    view?.showRadar()
                    view?.showCarCount(configuredLimit)
                } else {
                    // The date selector is prepared on the radar service before the router opens
                    // the radar screen.
                    radarLogic.showStartDateSelector()
                    router?.openRadar()
                }
            }
            is MapEvent.FilterClicked -> view?.let {
                val vehicleType = event.vehicleType
                // Only opens the filters; the event's vehicle type is not passed on.
                it.showFilters()
            }
            // Search, scan, menu, legend and zone buttons each open their view with no state
            // check.
            MapEvent.SearchClicked -> view?.showSearch()
            is MapEvent.PromotionsClicked -> {
                // With promotions disabled in the map configuration, the feature-unavailable
                // notice shows instead and the car count is left unchanged.
                if (config.isPromotionsEnabled()) {
                    view?.showPromotions()
                    view?.showCarCount(configuredLimit)
                } else {
                    view?.showFeatureUnavailable()
                }
            }
            is MapEvent.ScanClicked -> view?.showScanner()
            is MapEvent.MenuClicked -> view?.showMenu()
            MapEvent.ShowLegend -> view?.showLegend()
            MapEvent.ShowZones -> view?.showZones()
            MapEvent.HideZones -> view?.hideZones()
            MapEvent.ShowParkings -> view?.showParkings()
            is MapEvent.ShowArea -> view?.showArea(event.area)
            is MapEvent.ShowHub -> {
                // A hub or mobility point sheet is opened and the car count set to the configured
                // value, in that order.
                view?.showHub(event.hub)
                view?.showCarCount(configuredLimit)
            }
            is MapEvent.ShowMobilityPoint -> {
                view?.showMobilityPoint(event.point, event.vehicles)
                view?.showCarCount(configuredLimit)
            }
            is MapEvent.CarsSelected -> {
                // Only the first car of the event is used. first() throws on an empty list, so
                // senders must pass at least one car.
                val car = event.cars.first()
                val vehicleType = car.vehicleType
                // Registered users always pass this check. Example: an unregistered but verified
                // user tapping a scooter makes the inner condition false and goes on to the card,
                // while the same user tapping a car gets rent-unavailable with that car's VIN.
                if (!accountLogic.isRegistered() && (!accountLogic.isUserVerified() || vehicleType != VehicleType.SCOOTER)) {
                    val vin = car.vin
                    view?.showRentUnavailable(vehicleType, vin)
                } else if (config.isServiceMode()) {
                    // In service mode a car that passes the check opens the service details
                    // instead of the rental card.
                    view?.showServiceCarDetails(car)
                } else {
                    // The card is told whether the user is not a guest, along with where the
                    // selection came from.
                    view?.openCarDetails(car, car.vehicleType, !accountLogic.isGuest(), event.source)
                }
                // Runs after any of the three branches, so the car count is set even when renting
                // is refused.
                view?.showCarCount(configuredLimit)
            }
            is MapEvent.ShowStation -> view?.showStation(event.station)
            is MapEvent.ShowStationList -> view?.showStationList()
            is MapEvent.ShowAddress -> view?.showAddress(event.address)
            // Favourites, notifications and the other Show events each open their view with the
            // event's data.
            MapEvent.ShowFavorites -> view?.showFavorites()
            is MapEvent.ShowRoute -> view?.showRoute(event.start, event.destination)
            is MapEvent.ShowPromotion -> view?.showPromotion(event.promotion)
            is MapEvent.ShowVehicleInfo -> view?.showVehicleInfo(event.car, event.distance, event.price, event.time)
            is MapEvent.ShowOffer -> view?.showOffer(event.offer)
            is MapEvent.ShowPoi -> view?.showPoi(event.poi, event.distance)
            is MapEvent.ShowScooterDetails -> view?.showScooterDetails(event.scooter, event.battery, event.range, event.price)
            is MapEvent.ShowNotifications -> view?.showNotifications()
            is MapEvent.ShowPackageOffer -> view?.showPackageOffer(event.offer, null, event.vehicleType, event.price)
            // The upcoming relocation is shown without checking the user state again.
            MapEvent.ShowRelocation -> view?.showUpcomingRelocation()
            MapEvent.ShowInvite -> view?.showInvite()
            MapEvent.ShowReferral -> view?.showReferral()
            // Opens the payment menu section the same way openPayments does.
            MapEvent.OpenPayments -> router?.openMenuSection(resProvider.getString(R.string.menu_payment))
            // Settings and links go through the router; the code input opens on the view.
            MapEvent.OpenSettings -> router?.openSettings()
            MapEvent.ShowCodeInput -> view?.showCodeInput()
            is MapEvent.ShowBanner -> view?.showBanner(event.banner)
            is MapEvent.OpenLink -> router?.openLink(event.url)
        }
    }

    /**
     * Handles a notification action. Before branching, the rental subscription is refreshed and
     * the opening is tracked, for every action, including those the else ignores.
     */
    fun handleNotification(notificationEvent: NotificationAction) {
        refreshRental()
        analyticsManager.trackNotificationOpened()
        when (notificationEvent) {
            is NotificationAction.Received -> {
                // A discount notification shows its discount instead of the notification itself;
                // every other type is shown as a notification.
                val notification = notificationEvent.notification
                when (notification.type) {
                    NotificationType.DISCOUNT -> {
                        // The discount is the string stored under "discountValue" in the
                        // notification's data; missing data or a missing key shows nothing.
                        val discount = notification.data?.get("discountValue")
                        if (discount != null) {
                            view?.showZoneDiscount(discount)
                        }
                    }
                    else -> view?.showNotification(notification)
                }
            }
            // Opens the notification centre directly, without showing a single notification.
            NotificationAction.OpenList -> router?.openNotificationCenter()
            is NotificationAction.Message -> {
                // A plain message is shown as text, with no notification object.
                val text = notificationEvent.text
                view?.showNotificationMessage(text)
            }
            is NotificationAction.Opened -> {
                // An opened notification differs from a received one only for MESSAGE, which opens
                // the notification centre.
                val notification = notificationEvent.notification
                when (notification.type) {
                    NotificationType.MESSAGE -> router?.openNotificationCenter()
                    NotificationType.DISCOUNT -> {
                        // The same "discountValue" lookup as for a received notification, with the
                        // same silent skip when the value is missing.
                        val discount = notification.data?.get("discountValue")
                        if (discount != null) {
                            view?.showZoneDiscount(discount)
                        }
                    }
                    else -> view?.showNotification(notification)
                }
            }
            is NotificationAction.RadarUpdate -> {
                // The radar's result is shown before its reservation is observed.
                view?.showRadarResult(notificationEvent.result)
                // The radar's reservation is observed right after its result is shown. Its
                // completion is ignored through EmptyAction.
                radarLogic.observeReservation(view, EmptyAction).addTo(disposables)
            }
            is NotificationAction.GeneralNotificationAction -> view?.showNotifications()
            is NotificationAction.ShowNotificationAction -> view?.showNotification(notificationEvent.notification)
            // The remaining actions are handled by the screens that receive them.
            else -> {}
        }
    }

    /**
     * Retries a failed payment. The "WRONG_USER_STATUS" code goes to the RMS retry with its own
     * success and error handlers and returns at once. Any other code, including null, first shows
     * the processing dialog and then retries, with StatusQueryLambda receiving the result.
     */
    fun retryPayment(errorCode: String?) {
        if (errorCode == "WRONG_USER_STATUS") {
            paymentsRequest.retryRmsPayment(view, RefreshPaymentLambda(this), UnknownErrorLambda(this)).addTo(disposables)
            return
        }
        // The processing dialog has no buttons, so it stays until a later showPaymentStatus or
        // dialog replaces it.
        showPaymentStatus(PaymentStatus.PROCESSING, null)
        paymentsRequest.retryPayment(view, StatusQueryLambda(this, 0), ErrorToastLambda(this, 0)).addTo(disposables)
    }

    /**
     * Builds a three-line message: the description and registration number, then the helpline text
     * with the helpline number string, then the attempts info. Example: "D", null, "H", "A" gives
     * "D \nH <number>\nA", with a trailing space where the number would go.
     */
    fun buildErrorMessage(description: String, regNumber: String?, helplineDescription: String, attemptsInfo: String): String {
        return "$description ${regNumber.orEmpty()}\n$helplineDescription ${resProvider.getString(R.string.helpline_number)}\n$attemptsInfo"
    }

    /**
     * Shows the loader and asks for a reservation. On success it starts observing the rental's end
     * with the status and error handlers, kept in disposables. On failure it dismisses the loader
     * dialog and maps the failure. vehicleId, packageType and optionId fill
     * handleReservationError's three extra parameters in that order, and only the
     * NoCreditCardProvided overlay uses them.
     */
    fun reserveVehicle(vehicleId: Long, packageType: PackageType, optionId: Long?) {
        view?.showLoader(resProvider.getString(R.string.reserving_vehicle_title),
                resProvider.getString(R.string.reserving_vehicle_description))
        rentalLogic.createReservation(vehicleId, packageType, optionId, view, {
            rentalLogic.observeRentalEnd(view, ReservationStatusHandler(this, 0), ReservationErrorHandler(this, 0)).addTo(disposables)
        }, { failure: Failure ->
            view?.dismissDialog()
            // The dialog is dismissed before the failure is mapped, so any dialog the mapping
            // opens is not closed by it.
            handleReservationError(failure, vehicleId, packageType, optionId)
        })
    }

    /**
     * Shows the dialog for a payment retry's status. PROCESSING has no buttons; PAID shows
     * success; NOT_PAID and any other status, including null, show the same error dialog. Its
     * change-payment button forwards errorCode through ReservationAction.Message.
     */
    fun showPaymentStatus(status: PaymentStatus?, errorCode: String?) {
        when (status) {
            PaymentStatus.PROCESSING -> {
                view?.showDialogWithActions(resProvider.getString(R.string.payment_retry_processing_title),
                        resProvider.getString(R.string.payment_retry_processing_description),
                        noText = null,
                        yesText = null,
                        noFunction = null,
                        yesFunction = null)
            }
            // After the success dialog, ViewRefreshRunnable runs 2000 ms later. Handler() with no
            // arguments posts to the calling thread's Looper, so this needs a thread that has one,
            // such as the main thread; the post is not tied to disposables.
            PaymentStatus.PAID -> {
                view?.showDialogWithActions(resProvider.getString(R.string.payment_successfully_retry_title),
                        resProvider.getString(R.string.payment_successfully_retry_description),
                        iconRes = R.drawable.ic_success)
                Handler().postDelayed(ViewRefreshRunnable(this), 2000L)
            }
            // The back button only dismisses the dialog, while the other button opens the payment
            // type choice with this error code.
            PaymentStatus.NOT_PAID -> {
                view?.showDialogWithActions(resProvider.getString(R.string.payment_error_retry_title),
                        resProvider.getString(R.string.payment_error_retry_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        yesText = resProvider.getString(R.string.change_payment_type),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        yesFunction = { handleEvent(ReservationAction.Message(errorCode)) },
                        iconRes = R.drawable.ic_failure_svg)
            }
            else -> {
                // Null and any status not listed above get the NOT_PAID dialog, with the same two
                // buttons.
                view?.showDialogWithActions(resProvider.getString(R.string.payment_error_retry_title),
                        resProvider.getString(R.string.payment_error_retry_description),
                        noText = resProvider.getString(R.string.action_back_to_map),
                        yesText = resProvider.getString(R.string.change_payment_type),
                        noFunction = { handleEvent(ReservationAction.Accept) },
                        yesFunction = { handleEvent(ReservationAction.Message(errorCode)) },
                        iconRes = R.drawable.ic_failure_svg)
            }
        }
    }
}
