/*
 * Clears the presenter's busy flag, ending the cooldown that startCooldown starts.
 */
package app.navigation.clicks

import io.reactivex.rxjava3.functions.Action

class ResetFlagRunnable(val presenter: NavigationPresenter) : Action {

    override fun run() { presenter.busy = false }

}
