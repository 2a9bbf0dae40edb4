package collective.invoice

import app.errormap.Failure

// Failures while loading the collective invoice state are ignored
object NoOpLambda : (Failure) -> Unit {
    /**
     * The failure is discarded, and the switch keeps showing the last published state.
     */
    override fun invoke(failure: Failure) {
    }
}
