/*
 * Reads the stored zone update time, in epoch milliseconds, for refreshStaleData.
 */
package app.resources

internal class ZonesUpdateDateProvider(
    private val config: MapViewState
) : Function0<Long> {
    override fun invoke(): Long = config.zoneUpdateDate
}
