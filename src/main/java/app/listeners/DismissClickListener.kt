/*
 * Routes a dismiss tap by action: 0 logs it and posts IdleAction.Idle to the RadarFragment
 * presenter's view, skipped when that view is null, while any other value dismisses a
 * SearchAddressFragment. The cast throws if the host does not match the action.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import pl.calnenex.carsharing.ui.main.IdleAction
import address.search.SearchAddressFragment

class DismissClickListener(private val fragment: Fragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val fragment = fragment as RadarFragment
                var presenter = fragment.getPresenter()

                presenter.analyticsManager.trackRadarDismissClicked()
                presenter.view?.postEvent(IdleAction.Idle)
            }
            else -> {
                val fragment = fragment as SearchAddressFragment
                fragment.dismiss()
            }
        }
    }
}
