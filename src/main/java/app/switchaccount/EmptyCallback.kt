/*
 * Shared no-op click handler, used as the click action for the currently selected profile's row.
 */
package app.switchaccount

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
