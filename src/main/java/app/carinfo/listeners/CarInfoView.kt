package app.carinfo.listeners

import app.maintenance.BottomSheetController
import app.carinfo.listeners.CarInfoPresenter
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

/**
 * Extends both the presenter and the bottom sheet controller interfaces, so an implementer must
 * provide their members too.
 */
interface CarInfoView : CarInfoPresenter, BottomSheetController {
    fun showHeader()

    fun showVehicleName(name: String?)

    fun showVinError()

    /**
     * Takes four preformatted price strings, while showStandardPrices takes three.
     */
    fun showPrices(first: String, second: String, third: String, fourth: String)

    fun onSheetHidden()

    fun showPricePackages(packages: List<PricePackageVersion>)

    fun showState(state: CarInfoState)

    fun showFuelLevel(level: String, range: String)

    fun showLocation(address: String, distance: String)

    fun hideLoading()

    fun showLoading()

    fun showBatteryLevel(level: Int)

    fun showMaintenance()

    /**
     * isClean is nullable, so null must be handled as well as true and false.
     */
    fun showCleanliness(isClean: Boolean?, description: String)

    fun showRateButton()

    fun hidePrices()

    fun showReserveButton()

    fun hideHeader()

    fun showPricePackage(name: String, price: String, duration: String)

    fun showPlateNumber(plateNumber: String)

    fun showStandardPrices(first: String, second: String, third: String)
}
