/*
 * Handles a click by action code for three fragment types. Code 0 opens the corelogic_link string
 * through the AboutUsFragment presenter's view. Code 1 asks MobilityHubItemPresenter to update its
 * coordinates. Any other code opens the RadarTime date picker.
 */
package app.aboutus

import android.view.View
import app.maintenance.BaseScreenFragment
import java.time.LocalDateTime
import pl.express.traficar.R
import radar.time.RadarTimeFragment
import radar.time.RadarTimePresenter
import hilt.fragment.detail.MobilityHubItemFragment
import hilt.fragment.detail.MobilityHubItemPresenter

class CompanyClickListener(val target: BaseScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (action) {
            0 -> { val fragment = target as AboutUsFragment
                    fragment.mPresenter.apply {
                        this.view?.openLink(resourceProvider.getString(R.string.corelogic_link))
                    }
                }
            1 -> {
                val fragment = target as MobilityHubItemFragment
                (fragment.getPresenter() as MobilityHubItemPresenter).updateCoordinates()
            }
            else -> {
                val fragment = target as RadarTimeFragment
                (fragment.getPresenter() as RadarTimePresenter).apply {
                    // Falls back to the current time when there is no radar or no end date. The
                    // false flag here pairs with the end date, while ForCompaniesClickListener
                    // passes true with the start date.
                    val endDate = radarLogic.getRadar()?.endDate ?: LocalDateTime.now()
                    this.view?.showDatePicker(false, endDate)
                }
            }
        }
    }
}
