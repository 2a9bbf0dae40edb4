/*
 * Another singleton no-argument callback that does nothing when invoked.
 */
package app.callbacks

object NoopHandler : () -> Unit {
    override operator fun invoke() {
    }
}
