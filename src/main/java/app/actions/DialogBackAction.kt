package app.actions

import peldaza.HubLocationMapPresenter

/**
 * The back button of a dialog. Kind 1 expects a HubLocationMapPresenter and closes its screen; other
 * kinds do nothing.
 */
class DialogBackAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            (target as HubLocationMapPresenter).view?.navigateBack()
        }
    }
}
