/*
 * A single shared callback that takes nothing and does nothing.
 */
package app.callbacks2

object UnitLambda : () -> Unit {
    override fun invoke() {}
}
