/*
 * Holds a CloseCallback and calls it each time it is invoked, adding nothing else.
 */
package app.switchaccount

internal class InvokeActionLambda(
    private val action: CloseCallback,
) {
    operator fun invoke() {
        action()
    }
}
