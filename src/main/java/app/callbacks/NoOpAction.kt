/*
 * Shared singleton Function0 whose invoke does nothing and returns Unit.
 */
package app.callbacks

object NoOpAction : Function0<Unit> {
    override fun invoke() { /* no-op */ }
}
