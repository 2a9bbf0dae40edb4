/*
 * Stores the sync time, then the car and scooter zone lists from a zones response.
 */
package app.resources

import io.reactivex.rxjava3.functions.Consumer
import pl.calnenex.carsharing.util.api.area.ZonesResponse

internal class ZonesConsumer(
    private val updater: CacheUpdater
) : Consumer<ZonesResponse> {
    override fun accept(response: ZonesResponse) {
        val config = updater.config
        config.lastSyncTime = System.currentTimeMillis()
        config.visibleZones = response.carZones
        config.zones = response.scooterZones
        // A null relocation list leaves the previous selectedZones in place.
        response.relocationZones?.let { config.selectedZones = it }
    }
}
