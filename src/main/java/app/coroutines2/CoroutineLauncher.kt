package app.coroutines2

import app.channels.resumeCancellableWith
import app.coroutines.Presenter
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates the coroutine for this block and resumes it cancellably; if that fails, the failure is
 * passed to [completion] and rethrown.
 */
fun <T> (suspend Presenter<*>.() -> T).startCoroutine(receiver: Presenter<*>, completion: Presenter<T>) {
    try {
        // Intercepting makes the first resume go through the context's dispatcher instead of
        // running directly on the calling thread.
        val continuation = this.createCoroutineUnintercepted(receiver, completion).intercepted()
        continuation.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The completion is failed before rethrowing, so whatever waits on it still sees the
        // coroutine end.
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
