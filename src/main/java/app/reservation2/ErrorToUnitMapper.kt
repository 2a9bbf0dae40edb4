package app.reservation2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps errors to Unit.
 */
object ErrorToUnitMapper : Function<Throwable, Any> {

    override fun apply(throwable: Throwable): Any {
        // Every throwable, whatever its type, becomes Single.just(Unit).
        return Single.just(Unit)
    }
}
