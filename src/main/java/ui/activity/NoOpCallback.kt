/*
 * Callback that does nothing when invoked.
 */
package ui.activity

/** No-op callback. */
object NoOpCallback : () -> Unit {

    override fun invoke() = Unit
}
