/*
 * Mapper that returns its list argument unchanged, used to flatten lists.
 */
package app.zone.map

import io.reactivex.rxjava3.functions.Function

object IdentityMapper : Function<List<*>, List<*>> {

    override fun apply(obj: List<*>): List<*> = obj
}
