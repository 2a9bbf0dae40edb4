/*
 * Unary function whose behavior depends on kind. With kind 0, it unpacks a Pair of two lists and
 * passes them to target as a two-list function. With any other kind, it adds a number to t3_2
 * state. It always returns Unit.
 */
package app.zone.map

import kotlin.jvm.internal.Lambda
import y0.t3_2

class DispatchLambda(target: Any, kind: Int) : Lambda<Any>(1), (Any?) -> Any {
    val target: Any
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val pair = value as Pair<*, *>
                (target as (List<*>, List<*>) -> Unit).invoke((pair.first as List<*>), (pair.second as List<*>))
            }
            else -> {
                // Adds the delta to the current value, kept within the state's bounds.
                val delta = (value as Number).toFloat()
                val state = target as t3_2
                val current: Float? = state.f.value
                // Example: with f.value null, delta 2.5, g 0 and h 10, the current value counts as
                // 0 and the new value is 2.5.
                state.f.value = ((current ?: 0f) + delta).coerceIn(
                    (state.g.value as Number).toFloat(),
                    (state.h.value as Number).toFloat()
                )
            }
        }
        return Unit
    }
}
