/*
 * Lets a caller attempt to select an element with a result and learn whether it succeeded.
 */
package coroutines

interface TrySelectable<R> {
    fun trySelect(element: kotlin.Any, result: kotlin.Any?): Boolean
}
