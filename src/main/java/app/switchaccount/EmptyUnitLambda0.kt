/*
 * Shared singleton function with no parameters whose invoke does nothing.
 */
package app.switchaccount

internal object EmptyUnitLambda0 : () -> Unit {
    override fun invoke() {
    }
}
