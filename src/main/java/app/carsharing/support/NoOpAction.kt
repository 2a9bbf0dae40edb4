/*
 * A reusable no-argument action that does nothing when invoked.
 */
package app.carsharing.support

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
