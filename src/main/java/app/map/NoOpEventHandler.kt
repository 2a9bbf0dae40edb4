/*
 * Failure handler that only casts its argument to Failure; anything else throws
 * ClassCastException.
 */
package app.map

import app.errormap.Failure

object NoOpEventHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Failure
    }
}
