package registration

import app.maintenance.DialogHost
import na.b_2
import util.function.c_2

// Opcode 0 notifies the dialog host; any other opcode forwards to the wrapped function.
internal class SwitchingResultConsumer(
    private val target: Any?,
    private val opcode: Int
) : c_2<b_2> {
    /**
     * Opcode 0 tolerates a null target. Any other opcode needs a function target, or the cast
     * throws.
     */
    override fun accept(d: b_2) {
        when (opcode) {
            0 -> {
                val dialogHost = target as DialogHost?
                dialogHost?.showRetry()
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = target as (b_2) -> Unit
                lambda.invoke(d)
            }
        }
    }
}
