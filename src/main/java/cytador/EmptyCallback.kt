/*
 * A callback that does nothing when invoked, for places that require a no-argument function.
 */
package cytador

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
