/*
 * Parameterless function that does nothing and returns Unit, for any slot needing a () -> Unit.
 */
package app.reservation2

object NoOpSupplier : () -> Unit {
    override fun invoke() {
    }
}
