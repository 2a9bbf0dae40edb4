/*
 * Code 0 dismisses the loader on the AboutUsFragment presenter's view if that view is a
 * DialogHost; any other code asks the target MobilityHubItemFragment's presenter to show its
 * location picker.
 */
package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import app.maintenance.DialogHost
import hilt.fragment.detail.MobilityHubItemFragment
import hilt.fragment.detail.MobilityHubItemPresenter

class ActionClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                val fragment = target as AboutUsFragment
                (fragment.mPresenter.view as? DialogHost)?.dismissLoader()
            }
            else -> {
                val fragment = target as MobilityHubItemFragment
                (fragment.getPresenter() as MobilityHubItemPresenter).showLocationPicker()
            }
        }
    }
}
