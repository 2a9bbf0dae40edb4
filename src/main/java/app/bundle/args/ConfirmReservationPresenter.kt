package app.bundle.args

import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType

/**
 * What ConfirmReservationFragment asks of its presenter.
 */
interface ConfirmReservationPresenter {

    /** Shows the package the reservation is confirmed with, for the vehicle type and name given. */
    fun init(pricingPackage: PricePackageVersion?, vehicleType: VehicleType?, vehicleName: String?)

    /** Sets the confirm button's label for the package. */
    fun fetchPackage()
}
