/*
 * Reads the stored map item types update time, in epoch milliseconds, for refreshStaleData.
 */
package app.resources

internal class MapItemTypesUpdateDateProvider(
    private val config: MapViewState
) : Function0<Long> {
    override fun invoke(): Long = config.mapItemTypesUpdateDate
}
