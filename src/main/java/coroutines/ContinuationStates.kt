/*
 * Defines the marker objects that ContinuationState compares its state field against.
 */
package coroutines

import app.channels.c0_2

object ContinuationStates {
    @JvmField
    val REG_STATE = c0_2("STATE_REG")

    @JvmField
    val COMPLETED_STATE = c0_2("STATE_COMPLETED")

    @JvmField
    val CANCELLED_STATE = c0_2("STATE_CANCELLED")
}
