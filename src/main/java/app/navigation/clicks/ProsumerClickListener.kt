/*
 * Opens the profile for prosumer programme members and the ride history otherwise, behind the
 * presenter's busy cooldown.
 */
package app.navigation.clicks

import android.view.View
import pl.calnenex.carsharing.ui.main.navigation.NavigationFragment

class ProsumerClickListener(val fragment: NavigationFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        with(fragment.mPresenter as NavigationPresenter) {
            if (!busy) {
                startCooldown()
                accountLogic.run {
                    // A null user state counts as not a member.
                    if (getUserState()?.prosumerProgramMember == true) router?.showProfile()
                    else router?.showRideHistory()
                }
            }
        }
    }

}
