/*
 * Failure callback that discards every Failure it receives and returns Unit.
 */
package app.reservation2

import app.errormap.Failure

object IgnoreResultFunction : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
