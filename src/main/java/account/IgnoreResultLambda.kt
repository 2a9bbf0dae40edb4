package account

import app.errormap.Failure

class IgnoreResultLambda : (Failure) -> Unit {
    // The failure is deliberately ignored.
    override fun invoke(error: Failure) { }

    /**
     * Stateless, so one shared instance serves every caller.
     */
    companion object {
        val INSTANCE = IgnoreResultLambda()
    }
}
