/*
 * Confirms the scooter filter: the pending battery level goes to config.setCount and the range to
 * setPosition, then a refresh event and SessionEnded are sent.
 */
package solsalor

import android.view.View
import app.callbacks.RefreshUserStateEvent
import pl.calnenex.carsharing.ui.main.MainSessionEvent

class ApplyFilterClickListener(private val fragment: ScooterFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter: ScooterFilterPresenter = fragment.mPresenter as ScooterFilterPresenter
        presenter.config.setCount(presenter.batteryLevel)
        presenter.config.setPosition(presenter.range)
        presenter.view?.navigate(RefreshUserStateEvent(true))
        presenter.view?.navigate(MainSessionEvent.SessionEnded)
    }
}
