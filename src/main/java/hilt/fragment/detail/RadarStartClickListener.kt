/*
 * Handles a tap on a start control, either refreshing mobility hub coordinates or opening the
 * radar start-time picker, depending on type.
 */
package hilt.fragment.detail

import android.view.View
import app.maintenance.BaseScreenFragment
import java.time.LocalDateTime
import radar.time.RadarTimeFragment
import radar.time.RadarTimePresenter

class RadarStartClickListener(private val owner: BaseScreenFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // With type 0 the owner must be a MobilityHubItemFragment with a
            // MobilityHubItemPresenter; other types expect a RadarTimeFragment, and a wrong owner
            // makes the cast throw.
            0 -> ((owner as MobilityHubItemFragment).getPresenter() as MobilityHubItemPresenter).updateCoordinates()
            else -> {
                val presenter = (owner as RadarTimeFragment).basePresenter as RadarTimePresenter
                // Falls back to the current time when the radar has no start date
                val startDate = presenter.radarLogic.getRadar()?.startDate ?: LocalDateTime.now()
                // true selects the start picker, seeded with the radar's start date or the
                // fallback above.
                presenter.view?.showPicker(true, startDate)
            }
        }
    }
}
