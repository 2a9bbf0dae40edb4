package app.reservation2

import ma.p_2
import util.function.d_2

/**
 * Maps errors to Unit.
 */
object ErrorToUnitMapper : d_2<Throwable, Any> {

    override fun apply(throwable: Throwable): Any {
        // Every throwable, whatever its type, becomes p_2.f(Unit).
        return p_2.f(Unit)
    }
}
