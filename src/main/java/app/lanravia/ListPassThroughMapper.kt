/*
 * Returns the list it receives, unchanged, so it can act as a flattening mapper.
 */
package app.lanravia

import io.reactivex.rxjava3.functions.Function

object ListPassThroughMapper : Function<List<Any>, List<Any>> {

    override fun apply(o: List<Any>): List<Any> {
        return o
    }

}
