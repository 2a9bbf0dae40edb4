/*
 * Abstracts the three maintenance server calls as Completables, so callers see only completion or
 * error.
 */
package pl.calnenex.carsharing.util.api.maintenance.scooterMaintenance

import io.reactivex.rxjava3.core.Completable

interface ScooterMaintenanceRequest {
    fun openBatteryFlap(vehicleVin: String): Completable
    fun startScooterRelocation(vehicleVin: String): Completable
    fun finishScooterRelocation(vehicleVin: String): Completable
}
