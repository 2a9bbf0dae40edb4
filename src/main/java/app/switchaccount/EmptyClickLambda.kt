/*
 * Shared function object that does nothing, passed as onClick where a click must have no effect.
 */
package app.switchaccount

internal object EmptyClickLambda : () -> Unit {
    override fun invoke() {
    }
}
