package callbacks

import app.errormap.Failure
import devicesettings.DevicesPresenter

/**
 * Failure handler dispatched by [kind]. Kind 1: the logged-in devices of a DevicesPresenter could
 * not be loaded, so the button that ends the other sessions stays hidden. Another owner fails the
 * cast.
 */
class Consumer(private val owner: Any, private val kind: Int) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        when (kind) {
            1 -> (owner as DevicesPresenter).view?.setEndSessionsVisible(false)
        }
    }
}
