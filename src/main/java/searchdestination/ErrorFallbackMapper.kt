/*
 * Maps any error to the empty Observable, so a failed search completes without emitting results.
 */
package searchdestination

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

object ErrorFallbackMapper : Function<Throwable, Any> {

    override fun apply(it: Throwable): Any = ObservableEmpty.INSTANCE
}
