/*
 * Provides a Consumer of Disposable whose behaviour depends on an opcode, with the target's
 * expected type tied to that opcode.
 */
package registration

import app.maintenance.DialogHost
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

// Opcode 0 notifies the dialog host; any other opcode forwards to the wrapped function.
internal class SwitchingResultConsumer(
    private val target: Any?,
    private val opcode: Int
) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        when (opcode) {
            0 -> {
                // A null host makes this branch a no-op.
                val dialogHost = target as DialogHost?
                dialogHost?.showRetry()
            }

            else -> {
                // Type erasure means the cast checks only that the target is a one-argument
                // function; a wrong parameter type fails only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val lambda = target as (Disposable) -> Unit
                lambda.invoke(d)
            }
        }
    }
}
