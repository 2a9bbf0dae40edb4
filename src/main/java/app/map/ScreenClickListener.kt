/*
 * Click handler chosen by actionType: 0 tracks a relocation badge click and updates the badge
 * count, and any other value tracks the tutorial closing and dismisses the TutorialDialogFragment.
 */
package app.map

import android.view.View
import androidx.fragment.app.Fragment
import app.tutorial2.TutorialDialogFragment
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class ScreenClickListener(private val fragment: Fragment,
                          private val actionType: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> (fragment as MapFragment).mPresenter.run {
                analyticsManager.trackRelocationBadgeClicked()
                // When userState is null, null is passed as the badge count.
                view?.setBadgeCount(config.userState?.upcomingVehicleRelocation)
            }
            else -> (fragment as TutorialDialogFragment).run {
                // The event is tracked before the dialog is dismissed.
                analyticsManager.trackTutorialClosed()
                dismiss()
            }
        }
    }
}
