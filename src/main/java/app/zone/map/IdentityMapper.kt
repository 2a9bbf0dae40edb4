package app.zone.map

import util.function.d_2

object IdentityMapper : d_2<List<*>, List<*>> {

    /**
     * Returns the same list instance, without copying it.
     */
    override fun apply(obj: List<*>): List<*> = obj
}
