package app.callbacks

import app.errormap.ContractError
import app.errormap.Failure
import evtelio.ConnectPrivateProfilePresenter

/**
 * Kind 1: the continue button of the profile-connection confirmation (owner is the ConnectPrivateProfilePresenter):
 * the loader goes and the code entry opens. Any other kind maps the error code [owner] for
 * HttpFailureMapper's list: the hot-spot declaration's refusals (a destination in no hot spot);
 * any other code gives null and falls through to the next mapper.
 */
class DeferredCallbackAction(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> (owner as ConnectPrivateProfilePresenter).run {
            view?.dismissLoader()
            router?.openNextScreen()
        }
        else -> when (owner) {
            // The planned destination lies in no hot spot: the planner's wrong-destination message.
            "HOT_SPOT_NOT_FOUND" -> ContractError.ContractLimit
            else -> null as Failure?
        }
    }
}
