/*
 * Failure callback that ignores every failure it receives.
 */
package app.calendar2

import app.errormap.Failure

object NoOpConsumer : (Failure) -> Unit {
    override fun invoke(failure: Failure) { }
}
