/*
 * Shared do-nothing callback for any place that needs a () -> Unit.
 */
package app.base

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
