/*
 * Static helpers over the Job element of a coroutine context: each looks up Job.Key and acts on
 * the job if there is one, and each chooses its own fallback when the context holds none.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JobContextKt {

    public static JobImpl createJob() {
        return new JobImpl(null);
    }

    public static final void cancelJob(@NotNull CoroutineContext coroutineContext, @Nullable CancellationException cancellationException) {
        Job job = coroutineContext.get(Job.Key.INSTANCE);
        if (job != null) {
            job.cancel(cancellationException);
        }
    }

    public static final void ensureActive(@NotNull CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key.INSTANCE);
        // An inactive job makes the caller stop by throwing its own cancellation exception; with
        // no job there is nothing to check.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    @NotNull
    public static final Job requireJob(@NotNull CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key.INSTANCE);
        if (job != null) {
            return job;
        }
        // The message includes the context's toString so the failure shows which elements were
        // present.
        String concat = "Current context doesn't contain Job in it: ".concat(coroutineContext.toString());
        throw new IllegalStateException(concat);
    }

    public static final boolean isJobActive(@NotNull CoroutineContext coroutineContext) {
        Job job = coroutineContext.get(Job.Key.INSTANCE);
        if (job != null) {
            return job.isActive();
        }
        // A context without a job counts as active.
        return true;
    }
}
