package app.carinfo.listeners

import app.maintenance.BottomSheetController
import app.maintenance.ScreenView2
import carinfo.PricingCombination
import pl.calnenex.carsharing.data.api.car.PricePackageVersion

/**
 * Extends both the screen view and the bottom sheet controller interfaces, so an implementer must
 * provide their members too.
 */
interface CarInfoView : ScreenView2, BottomSheetController {
    fun hideEmptyState()

    fun setCarName(carName: String?)

    fun showVinError()

    /**
     * Takes four preformatted strings, while showLocationInfo takes three.
     */
    fun showRentalDetails(vehicleName: String, vehicleNumber: String, vehicleIconUrl: String, vehicleRange: String)

    fun onCarInfoDismissed()

    fun showPricePackages(packages: List<PricePackageVersion>)

    fun showBanner(combination: PricingCombination)

    fun showFuelInfo(parkingDayPrice: String, parkingNightPrice: String)

    fun showPriceLabel(cardName: String, suffix: String)

    override fun hideLoading()

    override fun showLoading()

    fun setBatteryLevel(batteryLevel: Int)

    fun showMaintenance()

    /**
     * isAvailable is nullable, so null must be handled as well as true and false.
     */
    fun showAvailability(isAvailable: Boolean?, description: String)

    fun showRateButton()

    fun hideServiceJobs()

    fun showServiceJobs()

    fun hideRateButton()

    fun showEmptyState6()

    fun hideHeader()

    fun showContactInfo(packageName: String, startPrice: String, distancePrice: String)

    fun showCarModelUrl(discount: String)

    fun showLocationInfo(displayName: String, startCost: String, kmCost: String)
}
