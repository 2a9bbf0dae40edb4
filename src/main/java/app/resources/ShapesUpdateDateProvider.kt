/*
 * Reads the stored shapes update time, in epoch milliseconds, for refreshStaleData.
 */
package app.resources

internal class ShapesUpdateDateProvider(
    private val config: MapViewState
) : Function0<Long> {
    override fun invoke(): Long = config.shapesUpdateDate
}
