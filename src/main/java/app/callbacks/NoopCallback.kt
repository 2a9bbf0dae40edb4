/*
 * A singleton no-argument callback whose invocation has no effect.
 */
package app.callbacks

object NoopCallback : () -> Unit {
    override operator fun invoke() {
    }
}
