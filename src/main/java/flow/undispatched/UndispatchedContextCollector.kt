/*
 * Wraps a collector so that each emitted value is handled inside the given context without being
 * redispatched. It uses kotlinx.coroutines internals, which the suppressed visibility errors
 * allow. The thread context elements are computed once at construction and reused for every emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.undispatched

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val threadContextState: Any = threadContextElements(context) // cache threadContext
    private val emitter: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, threadContextState, emitter)
    }
}
