/*
 * Closes the filter without applying it: logs the close and sends SessionEnded, leaving config
 * untouched so pending radio choices are not saved.
 */
package solsalor

import android.view.View
import pl.calnenex.carsharing.ui.main.MainSessionEvent

class BackNavigationListener(private val fragment: ScooterFilterFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter: ScooterFilterPresenter = fragment.mPresenter as ScooterFilterPresenter
        presenter.analyticsManager.logScooterFilterClosed()
        val route = presenter.view
        route?.navigate(MainSessionEvent.SessionEnded)
    }
}
