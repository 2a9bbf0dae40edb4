/*
 * One click listener serves two screens, chosen by type: 0 drives the map fragment and any other
 * value drives the suspend-rental fragment. Each branch casts the fragment and its presenter,
 * calls an analytics method first and then posts an event to the host through the view. Both casts
 * are unchecked, so type must match the fragment's actual class.
 */
package app.map

import android.view.View
import app.maintenance.DialogHost
import app.maintenance.BaseScreenFragment
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import pl.express.traficar.R
import drametor.SuspendRentalFragment
import drametor.SuspendRentalPresenter

class ButtonClickListener(
    private val fragment: BaseScreenFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {

        when(type) {
            0 -> {
                (fragment as MapFragment).also {
                    (it.mPresenter as MapPresenter).also { presenter ->
                        presenter.analyticsManager.W0()
                        // When config.d3() returns false, a not_login dialog is shown instead of
                        // posting Confirmed.
                        if (presenter.config.d3()) {
                            presenter.view?.postEvent(MainAction.Confirmed)
                        } else {
                            presenter.view?.let { host -> DialogHost.showDialog(host, R.string.not_login, R.string.not_login_desc) }
                        }
                    }
                }
            }
            else -> {
                (fragment as SuspendRentalFragment).also {
                    (it.presenter as SuspendRentalPresenter).also { presenter ->
                        presenter.analytics.C2()
                        // The Reset event is posted only while a view is attached.
                        presenter.view?.postEvent(MainAction.Reset)
                    }
                }
            }
        }
    }

}
