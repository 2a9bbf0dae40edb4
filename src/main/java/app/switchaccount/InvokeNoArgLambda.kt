/*
 * Holds a function with no arguments and forwards each invoke call to it unchanged.
 */
package app.switchaccount

internal class InvokeNoArgLambda(
    private val action: () -> Unit,
) {
    operator fun invoke() {
        action()
    }
}
