/*
 * Adapts ScooterMaintenanceService to ScooterMaintenanceRequest. It wraps the vin where the
 * endpoint needs a body and makes every call subscribe on the io scheduler.
 */
package pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import pl.calnenex.carsharing.data.api.reservation.StartRentalData

class ScooterMaintenanceRequestImpl(private val scooterMaintenanceService: ScooterMaintenanceService) : ScooterMaintenanceRequest {

    override fun openBatteryFlap(vehicleVin: String): Completable {
        // subscribeOn(Schedulers.io()) keeps the network call off the subscribing thread, which is
        // usually the main thread in ScooterMaintenanceLogicImpl.
        return scooterMaintenanceService.postUnlockBattery(vehicleVin).subscribeOn(Schedulers.io())
    }

    override fun startScooterRelocation(vehicleVin: String): Completable {
        // The relocation endpoints take the vin inside a StartRentalData body, not in the path.
        return scooterMaintenanceService.startScooterRelocation(StartRentalData(vehicleVin)).subscribeOn(Schedulers.io())
    }

    override fun finishScooterRelocation(vehicleVin: String): Completable {
        return scooterMaintenanceService.finishScooterRelocation(StartRentalData(vehicleVin)).subscribeOn(Schedulers.io())
    }
}
