/*
 * Ignores its argument and returns null for any input.
 */
package app.cards2

internal object NullCardSelector : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
