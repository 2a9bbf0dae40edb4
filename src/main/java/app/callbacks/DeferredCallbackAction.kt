package app.callbacks

import app.errormap.Failure
import evtelio.EvteLioPresenter

/**
 * Kind 1: the continue button of the profile-connection confirmation (owner is the EvteLioPresenter):
 * the loader goes and the code entry opens. Any other kind maps the error code [owner] for
 * HttpFailureMapper's list; no code the app or its backend sends belongs here yet, so every code
 * gives null and falls through to the next mapper.
 */
class DeferredCallbackAction(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> (owner as EvteLioPresenter).run {
            view?.dismissLoader()
            router?.openNextScreen()
        }
        // No error code the app or its backend sends is mapped here yet.
        else -> null as Failure?
    }
}
