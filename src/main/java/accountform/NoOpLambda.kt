/*
 * Failure handler that ignores the failure and does nothing.
 */
package accountform

import app.errormap.Failure

object NoOpLambda : (Failure) -> Unit {

    override fun invoke(p1: Failure) {
    }
}
