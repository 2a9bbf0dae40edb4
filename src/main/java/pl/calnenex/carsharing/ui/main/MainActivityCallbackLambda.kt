/*
 * Wraps a plain callback in a named function class that forwards each invocation.
 */
package pl.calnenex.carsharing.ui.main

class MainActivityCallbackLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
