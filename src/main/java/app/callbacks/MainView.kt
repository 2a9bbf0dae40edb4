/*
 * Declares each screen action the main map screen's presenter side can ask of its view, on top of
 * DialogHost. Callbacks in this package reach it by casting a presenter's view to MainView?, so a
 * missing view skips the call, while a view of another type throws ClassCastException. Nearly
 * every member is abstract; the few with empty default bodies can be left out by an
 * implementation. In this package it is called for business mode, account setup, the rental menu,
 * the QR scanner, dismissing a dialog and refreshing the main screen.
 */
package app.callbacks

import app.errormap.Failure
import app.maintenance.DialogHost
import app.pro.consumption.ClosingErrorHandler
import app.pro.consumption.RefreshAction
import scootermaintenance.ScooterRelocationType
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.SuperCarCondition
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.news.NewsItem
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.RefuelingPinErrorData
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import pl.calnenex.carsharing.util.notification.Notification
import reservation.ReservationInit

interface MainView : DialogHost {
    /**
     * Redeclared without a body, so every MainView implementation has to provide it, even if
     * DialogHost supplies a default.
     */
    override fun hideProgress()

    fun showInfoMessage(message: String?)

    fun showNewsHotspotInfo()

    /**
     * Overloaded with the no-argument showRadar; a call resolves by whether a Radar is passed.
     */
    fun showRadar(radar: Radar)

    fun clearMapSelection()

    fun showVerificationInProgress()

    /**
     * Accepts null, so an implementation has to cope with a call that carries no hot spot data.
     */
    fun showHotSpot(hotSpot: HotSpotData?)

    /** The hot spot destination picker (HotSpotDialog): the destination, its address search, the time. */
    fun showHotSpotPlanner()

    fun setRentalButtonEnabled(enabled: Boolean)

    fun moveCameraTo(position: LatLng)

    fun showNoCarsFound()

    fun showNotification(notification: Notification)

    /**
     * data is nullable, so the error may arrive without any details.
     */
    fun showRefuelingPinError(data: RefuelingPinErrorData?)

    /** The refuelling PIN: the last seven digits of the car's VIN give the fuel card's PIN. */
    fun showRefuelingPin()

    /**
     * flag1 and flag2 are both positional Booleans, and a swapped pair still compiles, so named
     * arguments keep calls readable.
     */
    fun openCarDetails(car: DisplayableCar, vehicleType: VehicleType?, flag1: Boolean, flag2: Boolean)

    fun showSuspendScooter(message: String, refreshAction: RefreshAction, errorHandler: ClosingErrorHandler)

    fun hideCarDetails()

    fun showEmptyState2()

    /**
     * A sheet of items with a right and a left button, or a single button, each with its callback.
     */
    fun showInteractionSheet(
        onRightClicked: () -> Unit,
        onLeftClicked: () -> Unit,
        onSingleBtnClicked: () -> Unit,
        rightButtonText: String,
        leftButtonText: String,
        sheetItems: List<SheetItem>
    )

    fun showBusyIndicator()

    fun navigateToHistory()

    fun showVehicleType(vehicleType: VehicleType)

    /**
     * Takes a callback, whereas showClosingFailure shows the same CarClosingError type without
     * one.
     */
    fun showClosingError(error: CarClosingError, callback: () -> Unit)

    fun openScheduleReservation(location: HubLocation)

    fun showScooterList()

    fun showTutorial()

    fun hideTutorial()

    fun showRentalTimer(time: Long, label: String)

    fun showTitle(title: String?)

    fun showCarInfo(car: DisplayableCar)

    fun showNewsList(news: List<NewsItem>)

    fun showInfo(title: String, message: String)

    fun hideGpsDisabledMap()

    fun showCardNotActive()

    fun showBanner(text: String)

    fun clearCarSelection()

    fun showNoCard()

    fun showInitProgram()

    fun showScanner()

    /**
     * state and failure are both nullable, so a caller may pass either one, both or neither.
     */
    fun showScooterRental(state: ScooterRentalState?, failure: Failure?)

    fun showAccountVerification()

    fun showHotSpotPlanning(position: LatLng)

    fun refreshCarList()

    fun showPaymentStatus(response: PaymentStatusResponse?)

    fun showSwitchProfilePayment(message: String?)

    fun showRateAppSurvey(timeout: Long)

    fun showPromoCode(code: String)

    fun showLocationPermission()

    fun hideMapLoader()

    fun showCarCount(count: Int)

    /**
     * Called by QrScanDialogLambda with kind 0, whatever Boolean that lambda receives.
     */
    fun openQrScanner()

    fun showNoNetwork()

    fun zoomMapTo(position: LatLng, zoom: Int)

    fun showVerificationRequired()

    /**
     * Called by SwitchConsumer with kind 0 each time it accepts a Disposable.
     */
    fun refreshMainScreen()

    fun showZoneRequest(id: Long, position: LatLng, vehicleType: VehicleType)

    fun showHeadlineDescription(option: String, flag: Boolean)

    fun showRetryPayment(name: String?)

    fun reserveByQrCode(name: String?)

    /**
     * Called by AccountStateHandler: true for states with ordinal 2 or 4 when config allows
     * business mode, and false for every other state.
     */
    fun setBusinessMode(enabled: Boolean)

    /**
     * Both callbacks are required here, unlike the nullable ones of showDialogWithActions and
     * showMessageDialog, whose parameter orders also differ from each other.
     */
    fun showTwoChoiceDialog(
        title: String,
        message: String,
        positiveText: String,
        negativeText: String,
        positiveCallback: () -> Unit,
        negativeCallback: () -> Unit
    )

    fun showSplash()

    fun showCarMarkers(cars: List<DisplayableCar>)

    fun showHexZones(hexes: List<HexObject>)

    fun hideZones()

    /**
     * Called by AccountStateHandler only after setBusinessMode(true), and only when config says
     * account setup is required.
     */
    fun openAccountSetup()

    fun showCarOpenedDialog()

    fun hideFinishedRental()

    fun showCityName(name: String)

    fun showSignInPrompt()

    fun centerMap(position: LatLng)

    /**
     * As with showScooterRental, the response and the failure are each nullable and may both be
     * absent.
     */
    fun showPreauthResult(response: RentalPreauthResponse?, failure: Failure?)

    fun showScooterFilter()

    fun showLoginScreen()

    fun showReservationState(state: ReservationAppState)

    fun showZoneDiscount(subtitle: String)

    fun showScooterSearch()

    fun clearRoute()

    /**
     * All three coordinates are nullable, so the position may be partly or wholly missing; init is
     * always required.
     */
    fun showExtendReservation(latitude: Double?, longitude: Double?, altitude: Double?, init: ReservationInit)

    fun showCardNotWorking()

    fun showScooterRelocationMode()

    fun showFillUserData()

    fun showHelp()

    fun showPaymentVerification()

    fun showMenu()

    fun closeDrawer()

    fun showPromotions()

    fun showPricingDetails(packageVersion: PricePackageVersion?, vehicleType: VehicleType)

    fun showWebPage(callback: ScooterRelocationType)

    fun showMapItem(mapItem: MapItem?, flag: MobilityPoints?)

    fun showBeforeRegistration(vehicleType: VehicleType?, text: String?)

    fun showSettingsDialog()

    fun showNoDrivingLicence()

    /**
     * visible is a nullable Boolean, so an implementation sees three cases: true, false and null.
     */
    fun showReservationSheet(visible: Boolean?)

    fun showClosingFailure(error: CarClosingError)

    fun showLocked()

    fun showCarCondition(condition: SuperCarCondition, car: DisplayableCar)

    fun showFinishedRentalSheet()

    fun clearCarMarkers()

    fun showRefuelingDialog()

    /**
     * Called by MainClickListener with kind 0, after the rental menu click has been logged.
     */
    fun showRentalMenu()

    /**
     * Called by MainViewCallLambda whenever that callback runs.
     */
    fun dismissDialog()

    fun showPackageOffer(
        packageVersion: PricePackageVersion?,
        flag: Long?,
        vehicleType: VehicleType,
        text: String?
    )

    fun showBookingId(id: String, number: Long?)

    fun showRetry2()

    fun showPermissionBanner()

    fun showNewsInfo()

    fun showScooterClosingError()

    fun hideGpsDisabled()

    fun closeVehicleDetails()

    fun expandReservationPanel()

    fun hideRentalPanel()

    fun hideUserMenu()

    fun refreshMap()

    fun resetMap()

    fun setScannerEnabled(enabled: Boolean)

    /**
     * A dialog with an optional yes and no button; a button without text is not shown.
     */
    fun showDialogWithActions(
        title: String?,
        message: String?,
        noText: String? = null,
        yesText: String? = null,
        noFunction: (() -> Unit)? = null,
        yesFunction: (() -> Unit)? = null,
        iconRes: Int? = null
    )

    /**
     * Same dialog as showDialogWithActions, with the yes button named first.
     */
    fun showMessageDialog(
        title: String?,
        message: String?,
        yesText: String? = null,
        yesFunction: (() -> Unit)? = null,
        noText: String? = null,
        noFunction: (() -> Unit)? = null,
        iconRes: Int? = null
    )

    /**
     * Takes string resource ids, not text, unlike the String-based dialogs above.
     */
    fun showSimpleDialog(title: Int, message: Int)

    fun showInteraction(title: String, message: String)

    fun showZoneNotification(title: String, message: String)

    fun showServiceCarDetails(car: DisplayableCar)

    fun showRentUnavailable(vehicleType: VehicleType?, vin: String?)

    fun showHub(hub: HubLocation)

    fun showMobilityPoint(point: MobilityPoints, vehicles: List<DisplayableCar>)

    fun showStation(station: MapItem)

    fun showPoi(poi: MapItem, distance: String?)

    fun showRoute(start: LatLng, destination: LatLng)

    fun showFilters()

    /**
     * The no-argument overload of showRadar(radar).
     */
    fun showRadar()

    fun showZones()

    fun showSlowZone()

    fun showOutOfZone()

    fun showNoParkingZone()

    /**
     * vehicleId is always given, while packageId may be null.
     */
    fun showPackages(vehicleId: Long, packageId: Long?)

    fun showPaymentTypeSelection(message: String?)

    fun showProfile()

    fun showCodeInput()

    fun showUpcomingRelocation()

    fun showEndingRental()

    fun showTripStarted()

    fun showOffer(offer: Offer)

    fun showPromotion(promotion: PromotionDetails)

    fun showFeatureUnavailable()

    /**
     * cost and duration come in as nullable Strings, so any formatting is done before the call.
     */
    fun showRentalSummary(reservationId: Long, cost: String?, duration: String?)

    fun showReservationDetails()

    fun enterServiceMode()

    fun showCameraScreen()

    fun openCamera()

    fun resetMapPadding()

    fun clearMap()

    fun hideBusyIndicator()

    fun showMapControls()

    fun showFaultDialog()

    fun hideMenuBadgeShown()

    fun showRentalInProgress()

    fun showDocumentsExpired()

    fun showUnpaidDebt()

    fun showExtendOptions()

    fun showProfileAction(action: String)

    fun showZoneInfo(zone: Zone, message: String?)

    fun showZoneDetails(zone: Zone)

    fun showArea(area: Zone)

    fun showAddress(address: ConfirmedAddress)

    fun showSwitchRentalConfirmation(rentalId: Long, vin: String?)

    fun showReservationInfo(message: String?)

    fun showParkings()

    fun showAccountSuspended()

    fun startTripTimer()

    fun showCountdown(time: Long)

    fun showSearch()

    /**
     * distance, price and time arrive as nullable display strings; showScooterDetails follows the
     * same pattern, with the battery as an Int.
     */
    fun showVehicleInfo(car: DisplayableCar, distance: String?, price: String?, time: String?)

    fun showScooterDetails(scooter: DisplayableCar, battery: Int?, range: String?, price: String?)

    fun showNotifications()

    fun showInvite()

    fun showReferral()

    fun showNotificationMessage(text: String)

    fun showRadarResult(result: String)

    // No zone notice stays open to be hidden: the map's zone notices close themselves.
    fun hideZoneInfo() {}

    // No legend screen stands in the tree and nothing sends its event.
    fun showLegend() {}

    // No station list screen stands in the tree and nothing sends its event.
    fun showStationList() {}

    // No favourites screen stands in the tree and nothing sends its event.
    fun showFavorites() {}
}
