/*
 * Click handler shared by the login and radar map screens, picked by tag. Tag 0 copies the
 * toggle's checked state into the login presenter's config expansion flag. Any other tag logs an
 * analytics event for the current radar setup kind, as edited or created depending on isEditRadar,
 * then closes the radar map view.
 */
package app.login

import android.view.View
import app.maintenance.BaseScreenFragment
import app.events.RadarMapFragment
import app.events.RadarMapPresenter
import pl.calnenex.carsharing.data.common.radar.RadarMapSetup

class RadarSetupClickListener(private val owner: BaseScreenFragment, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> {
                val presenter = (owner as LoginFragment).presenter as LoginPresenter
                presenter.config.isExpanded = owner.binding.toggle.isChecked
            }
            else -> {
                val presenter = (owner as RadarMapFragment).mPresenter as RadarMapPresenter
                if (presenter.isEditRadar) {
                    // Only AREA and TIME log an event; any other setup logs nothing, but the view
                    // still closes below.
                    when (presenter.radarMapSetup) {
                        RadarMapSetup.AREA -> presenter.analyticsManager.logRadarAreaEdited()
                        RadarMapSetup.TIME -> presenter.analyticsManager.logRadarTimeEdited()
                        else -> {}
                    }
                } else {
                    when (presenter.radarMapSetup) {
                        RadarMapSetup.AREA -> presenter.analyticsManager.logRadarAreaCreated()
                        RadarMapSetup.TIME -> presenter.analyticsManager.logRadarTimeCreated()
                        else -> {}
                    }
                }
                presenter.view?.close()
            }
        }
    }
}
