/*
 * Declares the scooter maintenance actions the UI calls for a vehicle's vin, each reporting
 * progress to an optional DialogHost and returning a Disposable that cancels the request.
 */
package pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance

import app.errormap.Failure
import io.reactivex.rxjava3.disposables.Disposable
import app.maintenance.DialogHost

interface ScooterMaintenanceLogic {
    /**
     * The success callback takes no arguments because the request produces no value, only
     * completion or a Failure.
     */
    fun openBatteryFlap(view: DialogHost?, vehicleVin: String, onSuccessCallback: () -> Unit, onFailure: (Failure) -> Unit): Disposable
    fun startScooterRelocation(vin: String, view: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
    fun finishScooterRelocation(vin: String, view: DialogHost?, onSuccessCallback: () -> Unit, onErrorCallback: (Failure) -> Unit): Disposable
}
