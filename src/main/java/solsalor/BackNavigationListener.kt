package solsalor

import android.view.View
import pl.calnenex.carsharing.ui.main.MainSessionEvent

class BackNavigationListener(private val fragment: SolsaLorFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Leaves without saving, so the stored filter keeps its previous values.
        val presenter: SolsaLorPresenter = fragment.mPresenter as SolsaLorPresenter
        presenter.analyticsManager.logSolsaLorClosed()
        val route = presenter.view
        route?.navigate(MainSessionEvent.SessionEnded)
    }
}
