package app.callbacks

import app.errormap.Failure
import app.maintenance.DialogHost
import app.pro.consumption.QuaroFenHandler
import app.pro.consumption.RefreshAction
import scootermaintenance.ScooterRelocationType
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.SuperCarCondition
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.news.NewsItem
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.common.PelmeTraError
import pl.calnenex.carsharing.data.common.RefuelingPinErrorData
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.util.notification.Notification
import reservation.ReservationInit

/**
 * Every call a presenter or callback can make on the main screen. It extends DialogHost, and the
 * members marked override take that host's signatures, so changing one of them means changing
 * DialogHost too.
 */
interface MainView : DialogHost {
    override fun hideProgress()

    /**
     * message is nullable, so implementations must cope with a null text.
     */
    fun showInfoMessage(message: String?)

    fun showParkingHint()

    fun showRadar(radar: Radar)

    fun clearMapSelection()

    fun showLoadingDialog()

    /**
     * hotSpot is nullable, so callers may pass null instead of skipping the call.
     */
    fun showHotSpot(hotSpot: HotSpotData?)

    fun setRentalButtonEnabled(enabled: Boolean)

    fun moveCameraTo(position: LatLng)

    fun showNoCarsFound()

    fun showNotification(notification: Notification)

    fun showRefuelingPinError(data: RefuelingPinErrorData?)

    fun openCarDetails(car: DisplayableCar, vehicleType: VehicleType?, flag1: Boolean, flag2: Boolean)

    fun showConfirmDialog(message: String, refreshAction: RefreshAction, errorHandler: QuaroFenHandler)

    fun hideCarDetails()

    fun showEmptyState2()

    /**
     * items is List<*>, so the element type is not checked at compile time and the implementation
     * must cast each entry.
     */
    fun showPaymentSheet(
        errorShower: ErrorShower,
        paymentSheetStyle: PaymentSheetStyle,
        callback: () -> Unit,
        title: String,
        buttonText: String,
        items: List<*>
    )

    fun showBusyIndicator()

    fun navigateToHistory()

    fun showVehicleType(vehicleType: VehicleType)

    fun showQuaroFen(error: PelmeTraError, callback: () -> Unit)

    fun showHubLocation(location: HubLocation)

    fun resetFilters()

    fun showTutorial()

    fun hideTutorial()

    fun showRentalTimer(time: Long, label: String)

    fun showTitle(title: String?)

    fun showCarInfo(car: DisplayableCar)

    fun showNewsList(news: List<NewsItem>)

    fun showAlertWithTitle(title: String, message: String)

    fun disableMapGestures()

    fun showRentalEnded()

    fun showBanner(text: String)

    fun clearCarSelection()

    fun hideBanner()

    fun showQuickUnlock()

    fun showScanner()

    /**
     * Result pair: state and failure are each nullable, so implementations must handle either one
     * being absent.
     */
    fun showScooterRental(state: ScooterRentalState?, failure: Failure?)

    fun showPinPrompt()

    fun showUserLocation(position: LatLng)

    fun refreshCarList()

    fun showPaymentStatus(response: PaymentStatusResponse?)

    fun showToast(message: String)

    fun showReservationTimeout(timeout: Long)

    fun showPromoCode(code: String?)

    fun showLocationPermission()

    fun hideMapLoader()

    fun showCarCount(count: Int)

    fun openQrScanner()

    fun showNoNetwork()

    fun zoomMapTo(position: LatLng, zoom: Int)

    fun hideKeyboard2()

    fun refreshMainScreen()

    fun showReservationPoint(id: Long, position: LatLng, vehicleType: VehicleType)

    fun setPaymentOption(option: String, flag: Boolean)

    fun showWelcome(name: String?)

    fun showDriverName(name: String?)

    fun setBusinessMode(enabled: Boolean)

    /**
     * Both callbacks are required; a caller with nothing to do on one side passes an empty lambda.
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

    fun openAccountSetup()

    fun showFinishedRental()

    fun hideFinishedRental()

    fun showCityName(name: String)

    fun showSignInPrompt()

    fun centerMap(position: LatLng)

    /**
     * Same paired shape as showScooterRental: a response and a failure, either of which may be
     * null.
     */
    fun showPreauthResult(response: RentalPreauthResponse?, failure: Failure?)

    fun hideSplash()

    fun showLoginScreen()

    fun showReservationState(state: ReservationAppState)

    fun showSubtitle(subtitle: String)

    fun showEmptyMap()

    fun clearRoute()

    /**
     * Each coordinate is nullable on its own, so implementations must check all three separately.
     */
    fun showCoordinates(latitude: Double?, longitude: Double?, altitude: Double?, init: ReservationInit)

    fun hideOverlay()

    fun showLoader()

    fun hideLoginScreen()

    fun showHelp()

    fun finishScreen()

    fun showMenu()

    fun hideMenu()

    fun refresh()

    fun showPriceInfo(packageVersion: PricePackageVersion?, vehicleType: VehicleType)

    fun showWebPage(callback: ScooterRelocationType)

    fun showMapItem(mapItem: MapItem?, flag: MobilityPoints?)

    fun showVehicleSelection(vehicleType: VehicleType?, text: String?)

    fun showSettings()

    fun hideSettings()

    /**
     * visible is a nullable Boolean, so null is a third input beside true and false.
     */
    fun setLoadingVisible(visible: Boolean?)

    fun showClosingFailure(error: PelmeTraError)

    fun showLocked()

    fun showCarCondition(condition: SuperCarCondition, car: DisplayableCar)

    fun showRideSummary()

    fun clearCarMarkers()

    fun showRefuelPrompt()

    fun showRentalMenu()

    fun dismissDialog()

    /**
     * flag is a nullable Long, not a Boolean; packageVersion and text may also be null, while
     * vehicleType is required.
     */
    fun showPackageOffer(
        packageVersion: PricePackageVersion?,
        flag: Long?,
        vehicleType: VehicleType,
        text: String?
    )

    /**
     * id is always given, but number may be null.
     */
    fun showBookingId(id: String, number: Long?)

    fun showRetry2()

    fun showPermissionRationale()

    fun hideRideSummary()

    fun showGpsDisabled()

    fun hideGpsDisabled()
}
