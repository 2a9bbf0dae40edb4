package app.carinfo.listeners

import app.analytics.EventSink
import app.carlist.CarMapApi
import app.carsharing.support.letBoth
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.reservation2.ReservationUpdateConsumer2
import app.resources.MapViewState
import app.resources.ResourceProvider
import carinfo.CarInfoPresenterContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import location.LocationProvider
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.ReservationAction
import pl.calnenex.carsharing.ui.main.ScannerEvent
import pl.calnenex.carsharing.util.api.path.GraphHooperRequest
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Presenter of the car info sheet (CarInfoFragment). The fragment fills the selection fields from
 * its arguments; the vehicle info loaded for the selected car fills vehicleInfo and the packages.
 */
class CarInfoPresenter @Inject constructor(
    val resourceProvider: ResourceProvider,
    val rentalLogic: ReservationManager,
    val vehicleRepository: CarMapApi,
    val routeRepository: GraphHooperRequest,
    val locationProvider: LocationProvider,
    val analyticsManager: EventSink,
    val userManager: MapViewState
) : ScreenPresenter<CarInfoView, VehicleTypeView>(), CarInfoPresenterContract {

    var vehicleType: VehicleType? = null
    var isPremiumPreChecked = false
    var accountType: UserType? = null
    var hasPreselectedCar = false
    var isListMode = false
    var cars: List<DisplayableCar> = emptyList()
    var selectedCar: DisplayableCar? = null

    /**
     * Null until the vehicle info of the selected car arrives.
     */
    var vehicleInfo: VehicleInfoData? = null
    var standardPackage: PricePackageVersion? = null
    var selectedPackage: PricePackageVersion? = null
    var userInProsumerProgram = false

    /**
     * The sheet asks for the car's location once, on its first expansion, and only while
     * canExpand is set.
     */
    var wasExpanded = false
    var canExpand = true

    override fun showServiceJobs() {
        view?.showServiceJobs()
    }

    override fun hideServiceJobs() {
        view?.hideRateButton()
    }

    /**
     * Scooters are reserved at once on the standard package; cars open the package choice with the
     * package picked on the sheet, if any. Nothing happens for a car without an id.
     */
    override fun proceed() {
        val carId = selectedCar?.id ?: return
        if (vehicleType == VehicleType.SCOOTER) {
            view?.sendAction(ReservationAction.Package(carId, PackageType.STANDARD, null))
        } else {
            view?.sendAction(ReservationAction.ShowPackages(carId, selectedPackage?.id))
        }
    }

    /** The card's scan button (scanRentBtn): the map's scanner, whose code rents the vehicle. */
    override fun contact() {
        view?.sendAction(ScannerEvent.Open())
    }

    /**
     * Pings the car so it signals its position. The ring button is dimmed while the request runs
     * and enabled again when it ends either way; nothing happens without a VIN.
     */
    override fun flashCarLights() {
        selectedCar?.vin?.let {
            view?.showVinError()
            rentalLogic.pingVehicle(it, view, { view?.showEmptyState6() }, { view?.showEmptyState6() })
                .addTo(disposables)
        }
    }

    /**
     * The ring button is enabled again a second later (ReservationUpdateConsumer2's kind 1, on the
     * main thread); the disposables end the wait with the sheet.
     */
    fun subscribeAfterDelay() {
        Single.timer(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(ReservationUpdateConsumer2(this, 1))
            .addTo(disposables)
    }

    /**
     * Opens the model's page, or the general page when the vehicle info has no model URL.
     */
    override fun showVehicleInfoWithModelView() {
        view?.sendAction(
            MainAction.LinkOpened(vehicleInfo?.carModelInfoUrl ?: "https://carsharing.example/o-firmie/jak-to-dziala/")
        )
    }

    override fun showRateButton() {
        view?.sendAction(MainAction.PriceVehicleSelected(standardPackage, vehicleType ?: VehicleType.CAR))
    }

    /**
     * The router is only asked when the presenter already has a vehicle type.
     */
    override fun checkIfPromotionsAvailable() {
        vehicleType?.let { router?.setVehicleType(it) }
    }

    /**
     * Tells the map which car the sheet shows; nothing is sent without an id and a location.
     */
    fun onCarSelected() {
        letBoth(selectedCar?.id, selectedCar?.location, LocationUpdateLambda(this))
    }

    /**
     * Loads the vehicle info of the selected car again; the handlers fill the sheet from it.
     */
    fun loadVehicleInfo(vin: String) {
        vehicleRepository.observeByKey(vin, VehicleInfoHandler(this), VehicleInfoErrorHandler(this))
            .addTo(disposables)
    }

    /**
     * Picks a package on the sheet and shows it with the vehicle's discount.
     */
    fun selectPackage(pricePackage: PricePackageVersion?) {
        selectedPackage = pricePackage
        view?.showBanner(carinfo.PricingCombination(pricePackage, vehicleInfo?.discount))
    }
}
