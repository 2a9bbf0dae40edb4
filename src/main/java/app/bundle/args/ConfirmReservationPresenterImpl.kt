/*
 * Turns a pricing package into display strings for the reservation confirmation screen and pushes
 * them to the bound view. init records the vehicle type and name and immediately builds the
 * strings, so it must run after bindView for any output to appear. With a package, the view
 * receives, in order, either the free-parking or paid-parking rows, then the package details, then
 * the footer tooltip; without one it only gets showConfirmation. fetchPackage is a separate step
 * that picks the confirm button label from the offline flag.
 */
package app.bundle.args

import app.analytics.EventSink
import app.maintenance.ScreenPresenter
import app.reservation2.ReservationManager
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.express.traficar.R

class ConfirmReservationPresenterImpl @Inject constructor(
    val resProvider: ResourceProvider,
    val config: MapViewState,
    val rentalLogic: ReservationManager,
    val analyticsManager: EventSink
) : ScreenPresenter<ReservationView, Any>(), ConfirmReservationPresenter {

    /**
     * Assigned in init before createPricePackage reads it; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentVehicleType: VehicleType
    var currentVehicleName: String? = null

    override fun init(pricingPackage: PricePackageVersion?, vehicleType: VehicleType?, vehicleName: String?) {
        currentVehicleType = vehicleType ?: VehicleType.CAR
        currentVehicleName = vehicleName
        createPricePackage(pricingPackage)
    }

    private fun createPricePackage(pricingPackage: PricePackageVersion?) {
        if (pricingPackage != null) {
            // Scooters always get the time label and ignore displayName; for other types a display
            // name gives the custom label, falling back to the generic label when the name is null
            // or formatting returns null.
            val selectedPricingTitle: String =
                if ((currentVehicleType == VehicleType.SCOOTER)) {
                    resProvider.getString(R.string.price_label_time)
                } else {
                    val displayName = pricingPackage.displayName
                    if (displayName != null) {
                        resProvider.getFormattedStringWithArg(R.string.price_label_custom, displayName)
                            ?: resProvider.getString(R.string.price_label_now)
                    } else {
                        resProvider.getString(R.string.price_label_now)
                    }
                }
            // A missing paidReservationCurrent is replaced by the empty-field placeholder before
            // formatting.
            val pricePackageDescription = resProvider.getFormattedString(
                R.string.scooter_info_confirm_reservation_subtitle,
                pricingPackage.paidReservationCurrent ?: resProvider.getString(R.string.empty_field)
            )
            // A null or blank periodHours selects the per-start text, otherwise the per-time text,
            // e.g. start 5.0 with periodHours "24" formats both values; a null start shows as 0.00
            // in either case.
            val selectedPricingSubtitle: String = if (pricingPackage.periodHours.isNullOrBlank()) {
                resProvider.getFormattedString(R.string.car_info_pln_per_start_detailed, pricingPackage.start ?: 0.00)
            } else {
                resProvider.getFormattedString(
                    R.string.car_info_pln_per_time_detailed,
                    pricingPackage.start ?: 0.00, pricingPackage.periodHours
                )
            }
            // Only an explicit true counts as free stopping; false and null both take the
            // paid-parking branch.
            if(pricingPackage.freeStop == true) {
                view?.showPricing()
            } else {
                // A missing day or night rate becomes the empty-field placeholder rather than a
                // formatted zero.
                val parkingAvailableDayPricingMessage: String = pricingPackage.stopDay?.let {
                    resProvider.getFormattedString(
                        R.string.currency_with_value_precise,
                        it.toDouble()
                    )
                } ?: resProvider.getString(R.string.empty_field)
                val parkingAvailableNightPricingMessage: String = pricingPackage.stopNight?.let {
                    resProvider.getFormattedString(
                        R.string.currency_with_value_precise,
                        it.toDouble()
                    )
                } ?: resProvider.getString(R.string.empty_field)
                view?.showMessage(
                    parkingAvailableDayPricingMessage,
                    parkingAvailableNightPricingMessage
                )
            }

            // Scooters are priced per minute from driving, other vehicles per kilometre from km; a
            // null rate shows as 0.00.
            val pricingDistanceInfo: String = if (currentVehicleType == VehicleType.SCOOTER) {
                resProvider.getFormattedString(R.string.car_info_pln_per_stop_minute, pricingPackage.driving ?: 0.00)
            } else {
                resProvider.getFormattedString(R.string.car_info_pln_per_km, pricingPackage.km ?: 0.00)
            }

            view?.showPackageDetails(
                pricingPackage = selectedPricingTitle,
                subtitle = pricePackageDescription,
                startPrice = selectedPricingSubtitle,
                km = pricingDistanceInfo
            )

            // The footer tooltip goes through showError, e.g. start 7.5 is shown as 10.0 while
            // 12.0 stays 12.0.
            view?.showError(
                resProvider.getFormattedString(
                    R.string.car_info_confirm_reservation_tooltip_dynamic,
                    // A missing start price or one below 10 is shown as 10
                    pricingPackage.start?.takeUnless { it < 10.0 } ?: 10.0
                ))
        } else {
            // No package: only the no-price layout is shown and no pricing callback runs.
            view?.showConfirmation()
        }
    }

    /**
     * Performs no fetch; it only maps config.isOffline to setLoading, true when offline and false
     * otherwise.
     */
    override fun fetchPackage() {
        if(config.isOffline)
            view?.setLoading(true)
        else
            view?.setLoading(false)

    }
}
