/*
 * A shared no-argument callback that does nothing, for calls that require one.
 */
package app.switchaccount

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
