/*
 * Failure handler that discards every Failure it receives, doing nothing.
 */
package app.phoneverification

import app.errormap.Failure

object IgnoreErrorAction : (Failure) -> Unit {
    override fun invoke(p1: Failure) {
    }
}
