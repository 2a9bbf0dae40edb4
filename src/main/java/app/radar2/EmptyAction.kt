/*
 * A no-argument function object whose invocation does nothing.
 */
package app.radar2

object EmptyAction : () -> Unit {
    override operator fun invoke() {
    }
}
