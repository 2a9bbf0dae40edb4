/*
 * Failure callback that ignores the failure and does nothing.
 */
package app.carinfo

import app.errormap.Failure

object NoOpAction : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
    }
}
