/*
 * Tracks a payments click and opens the payments screen through the navigation presenter's router,
 * when the router is set.
 */
package app.navigation.clicks

import android.view.View
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment

class RefreshClickListener(val fragment: NavigationFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment.mPresenter as NavigationPresenter) {
            analyticsManager.trackPaymentsClick()
            router?.showPayments()
        }
    }

}
