package app.coroutines2

import app.channels.ChannelCoroutine
import app.coroutines.COMPLETING_WAITING_CHILDREN
import app.coroutines.CompletedExceptionally
import app.coroutines.unboxState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs given [block] undispatched with [context] as its receiver and this coroutine as completion.
 * Returns [COROUTINE_SUSPENDED] when the block suspends or the coroutine still waits for its children,
 * otherwise the final state; a failed state is rethrown.
 */
internal fun <T> ChannelCoroutine<T>.runUndispatched(context: ChannelCoroutine<*>, block: suspend ChannelCoroutine<*>.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(context, this)
    } catch (e: Throwable) {
        // A synchronous throw becomes a failed state, so it takes the same completion path as a
        // returned value.
        CompletedExceptionally(false, e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so report suspension; the final result arrives later through
    // completion.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
