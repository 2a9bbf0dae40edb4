package app.callbacks

import editprofile.contact.ProfileContactPresenter

/**
 * Runs once a new e-mail address was accepted. Kind 1, the contact screen's change of address,
 * ends that screen's flow and opens the e-mail verification.
 */
class EmailUpdateTask(private val target: Any, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                val presenter = target as ProfileContactPresenter
                presenter.view?.finishFlow()
                presenter.router?.openEmailVerification()
            }
        }
    }
}
