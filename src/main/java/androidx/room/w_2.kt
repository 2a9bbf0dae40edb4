package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Executes submitted [Runnable]s one at a time, in FIFO order, on the given executor.
 */
internal class w_2(
    executor: Executor,
) : Executor {
    /**
     * Tasks wait in b; c holds the one in flight, and null means nothing is running.
     */
    private val a: Executor = executor
    private val b = ArrayDeque<Runnable>()
    private var c: Runnable? = null
    private val d = Any()

    private fun a() {
        synchronized(d) {
            c = b.poll()
            c?.let {
                a.execute(it)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(d) {
            b.offer(
                Runnable {
                    try {
                        command.run()
                    } finally {
                        // The next task starts only after this one finishes, so tasks never overlap.
                        a()
                    }
                },
            )

            // if there is no work in flight, kick off the next task
            if (c == null) {
                a()
            }
        }
    }
}
