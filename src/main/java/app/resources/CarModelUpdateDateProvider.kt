/*
 * Reads the stored car model update time, in epoch milliseconds, for refreshStaleData.
 */
package app.resources

internal class CarModelUpdateDateProvider(
    private val config: MapViewState
) : Function0<Long> {
    override fun invoke(): Long = config.carModelUpdateDate
}
