/*
 * A parameter callback that ignores the EventParams it receives.
 */
package app.analytics

import kotlin.Unit

object NoOpParamsHandler : (EventParams) -> Unit {
    override fun invoke(params: EventParams) {
        // No op
    }
}
