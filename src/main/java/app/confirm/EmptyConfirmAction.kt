/*
 * Default close callback for ConfirmFragment; invoking it does nothing.
 */
package app.confirm

object EmptyConfirmAction : () -> Unit {
    override fun invoke() = Unit
}
