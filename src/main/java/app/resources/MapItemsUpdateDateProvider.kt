/*
 * Reads the stored map items update time, in epoch milliseconds, for refreshStaleData.
 */
package app.resources

internal class MapItemsUpdateDateProvider(
    private val config: MapViewState
) : Function0<Long> {
    override fun invoke(): Long = config.mapItemsUpdateDate
}
