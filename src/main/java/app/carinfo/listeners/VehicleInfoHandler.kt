/*
 * Handles a successful vehicle info load started by CarInfoPresenter.loadVehicleInfo. It first
 * records the info, the prosumer flag and the standard package on the presenter, and only then
 * fills the sheet. The sheet gets the name, picture and range, the battery, the discount, the
 * prosumer saving, the price rows and the package list.
 */
package app.carinfo.listeners

import pl.calnenex.carsharing.data.api.car.VehicleInfoData
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.promotions.DiscountValueType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.express.traficar.R

/**
 * Keeps the loaded vehicle info on the presenter and fills the sheet from it. The standard package
 * is the preselected one until the user picks another.
 */
class VehicleInfoHandler(private val presenter: CarInfoPresenter) : (VehicleInfoData) -> Unit {
    override fun invoke(info: VehicleInfoData) {
        with(presenter) {
            // Set before selectPackage below, because selectPackage reads the discount from
            // vehicleInfo for its banner.
            vehicleInfo = info
            userInProsumerProgram = info.prosumerSupport?.userInProsumerProgram ?: false
            val packages = info.priceList.priceListPackageVersion
            // Falls back to the first package when none is STANDARD. With an empty price list this
            // is null, so the price rows below are skipped.
            standardPackage = packages.firstOrNull { it.type == PackageType.STANDARD } ?: packages.firstOrNull()
            // A package the user already picked survives a reload; only the first load preselects
            // the standard one.
            if (selectedPackage == null) selectPackage(standardPackage)
            view?.run {
                hideProgress()
                // The SVG picture is used when present, else the plain picture; a range of 120
                // shows as "120 km".
                showRentalDetails(
                    info.vehicleName,
                    info.regNumber,
                    info.vehicleSvgUrl ?: info.vehiclePictureUrl,
                    "${info.range} km"
                )
                // Without a battery level the battery row keeps whatever it showed before.
                info.batteryLevel?.let { setBatteryLevel(it) }
                showPriceLabel(info.cardName, info.suffix)
                // A percentage discount is shown with %, an amount with the currency of the prices.
                val discount = if (info.discountValueType == DiscountValueType.PERCENTAGE) {
                    "${info.discount.toInt()}%"
                } else {
                    "%.2f PLN".format(info.discount)
                }
                // For example, a percentage discount of 12.7 shows as "12%" because toInt
                // truncates, and an amount of 5.0 shows as "5.00 PLN" in the default locale's
                // decimal style.
                showCarModelUrl(discount)
                // With no prosumer data the flag is null and the saving text is empty.
                showAvailability(
                    info.prosumerSupport?.userInProsumerProgram,
                    info.prosumerSupport?.discountAmountTotal?.let {
                        resourceProvider.getFormattedString(R.string.pro_consument_history_item_discount, "%.2f".format(it))
                    } ?: ""
                )
                // Missing start, km or stop prices are formatted as 0.0 rather than skipping the
                // row.
                standardPackage?.let { standard ->
                    val startCost = resourceProvider.getFormattedString(R.string.car_info_pln_per_start_detailed, standard.start ?: 0.0)
                    val kmCost = resourceProvider.getFormattedString(R.string.car_info_pln_per_km, standard.km ?: 0.0)
                    // The vehicle type is the presenter's own, set from the fragment's arguments,
                    // not a value from this info.
                    if (vehicleType == VehicleType.SCOOTER) {
                        showContactInfo(standard.displayName.orEmpty(), startCost, kmCost)
                    } else {
                        showLocationInfo(standard.displayName.orEmpty(), startCost, kmCost)
                    }
                    // Free parking hides the day and night stop prices.
                    if (standard.freeStop == true) {
                        hideServiceJobs()
                    } else {
                        showFuelInfo(
                            resourceProvider.getFormattedString(R.string.car_info_pln_per_stop_minute, standard.stopDay ?: 0.0),
                            resourceProvider.getFormattedString(R.string.car_info_pln_per_stop_minute, standard.stopNight ?: 0.0)
                        )
                    }
                }
                // The whole price list is listed, the standard package included.
                showPricePackages(packages)
            }
        }
    }
}
