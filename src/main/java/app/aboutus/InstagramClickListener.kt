/*
 * Code 0 opens the insta_link string through the AboutUsFragment presenter's view. Any other code
 * shows the location picker of the MobilityHubItemFragment's presenter, like the non-zero branch
 * of ActionClickListener.
 */
package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import pl.express.traficar.R
import hilt.fragment.detail.MobilityHubItemFragment
import hilt.fragment.detail.MobilityHubItemPresenter

class InstagramClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> {
                // If the target is not an AboutUsFragment, this cast throws ClassCastException.
                val fragment = target as AboutUsFragment
                fragment.mPresenter.apply {
                    this.view?.openLink(resourceProvider.getString(R.string.insta_link))
                }
            }
            else -> {
                val fragment = target as MobilityHubItemFragment
                (fragment.getPresenter() as MobilityHubItemPresenter).showLocationPicker()
            }
        }
    }
}
