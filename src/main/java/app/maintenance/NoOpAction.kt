/*
 * A shared callback that does nothing, for places needing a non-null () -> Unit.
 */
package app.maintenance

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
