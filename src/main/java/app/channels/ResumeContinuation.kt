/*
 * Wraps a continuation so a result can resume it either through interception and
 * ContinuationDispatch or directly on the current thread. It also exposes the wrapped continuation
 * as the caller frame.
 */
package app.channels

import app.coroutines.AfterPaymentDetailMapper
import app.coroutines.ResultStates
import app.frames.CallerFrame
import app.intrinsics.CoroutineIntrinsics
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

open class ResumeContinuation<in T>(
    @JvmField val continuation: Continuation<T>, context: CoroutineContext
) : AfterPaymentDetailMapper<T>(context, true), CallerFrame {
    final override val isResumeWithStackTraces: Boolean
        get() = true

    final override val callerFrame: CallerFrame?
        get() = continuation as? CallerFrame

    /**
     * Converts the raw state with ResultStates.toResult, then hands it to ContinuationDispatch
     * with the intercepted continuation rather than the raw one.
     */
    override fun resumeCancellableWith(value: Any?) {
        val cancellable = CoroutineIntrinsics.intercepted(continuation)
        ContinuationDispatch.resumeCancellableWith(ResultStates.toResult(value), cancellable)
    }

    /**
     * Resumes the raw continuation directly, with no interception step.
     */
    override fun resumeUndispatchedWith(value: Any?) {
        val result = ResultStates.toResult(value)
        continuation.resumeWith(result)
    }
}
