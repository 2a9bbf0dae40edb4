package app.pro.management

import app.errormap.Failure

// Failure handler that does nothing with the failure.
object IgnoreResultLambda : (Failure) -> Unit {

    /**
     * Drops the failure: nothing is logged, shown or rethrown.
     */
    override fun invoke(failure: Failure) {
    }

}
