/*
 * Handles a tap that confirms a reservation, working inside the fragment and its presenter, which
 * is cast to ConfirmReservationPresenterImpl and so fails with ClassCastException for any other
 * implementation. It logs the confirmation, builds a SelectedVehicle from the fragment's vehicle
 * id and pricing package, stores it in rentalLogic and then asks the view to navigate to the
 * package step. Last, it shows the loading state and blocks further taps.
 */
package app.bundle.args

import android.view.View
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.main.SelectedVehicle
import pl.calnenex.carsharing.ui.main.ReservationAction
import app.ui.binding.ConfirmationScreenBinding

class ConfirmClickListener(val owner: ConfirmReservationFragment, val binding : ConfirmationScreenBinding) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.run {
            val presenter: ConfirmReservationPresenter = owner.mPresenter
            val vehicleId = owner.vehicleId
            val pricePackage: PricePackageVersion? = owner.pricingPackage
            (presenter as ConfirmReservationPresenterImpl).run {
                view?.hideLoader()

            // Every vehicle type other than CAR is logged as a scooter confirmation.
            when (currentVehicleType) {
                VehicleType.CAR -> analyticsManager.logCarReservationConfirmed()
                else -> analyticsManager.logScooterReservationConfirmed()
            }

            // With a null vehicleId nothing is stored or navigated, but the loading state and
            // click blocking below still run.
            vehicleId?.let {
                // A start price below 10, or no package at all, gives a preauthCost of 10.0: start
                // 4.5 gives 10.0, while start 25.0 stays 25.0. Without a package the stored
                // vehicle gets STANDARD and id 0L, but the navigation action receives a null id.
                SelectedVehicle(
                    vehicleId = it.toLong(),
                    vehicleType = currentVehicleType,
                    vehicleName = currentVehicleName,
                    packageType = pricePackage?.type ?: PackageType.STANDARD,
                    packageId = pricePackage?.id ?: 0L,
                    preauthCost = pricePackage?.start
                        ?.let { if (it < 10) null else it } ?: 10.0
                )
                    .also { vehicle -> rentalLogic.setSelectedVehicle(vehicle) }
                .also { vehicle -> view?.navigate(
                            ReservationAction.Package(
                                vehicle.vehicleId,
                                pricePackage?.type ?: PackageType.STANDARD,
                                pricePackage?.id
                            )
                        )
                    }
            }
            binding.loader.showLoadingState()
            // Turning off clicks on the tapped view and on the loader frame keeps this handler
            // from running again while loading is shown.
            v?.isClickable = false
            binding.loader.frameLayout.isClickable = false
            } //presenter
        } //fragm
    } //v

}
