/*
 * Discriminator 0 needs an EndInHotSpotFragment and calls onDoneClicked on its presenter's view.
 * Any other value needs a RadarTimeFragment, and a fragment of another type throws
 * ClassCastException.
 */
package app.alnozo

import android.view.View
import androidx.fragment.app.Fragment
import radar.time.RadarTimeFragment
import radar.time.RadarTimePresenter

// Click handler shared by two screens; the discriminator selects which one.
class ActionClickListener(
    private val boundFragment: Fragment,
    private val discriminator: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (discriminator) {
            0 -> {
                val frag = boundFragment as EndInHotSpotFragment
                frag.mPresenter.view?.onDoneClicked()
            }
            else -> {
                val frag = boundFragment as RadarTimeFragment
                val p = frag.getPresenter() as RadarTimePresenter

                // The cancel event is tracked only outside edit mode. The radar id is set again in
                // both modes.
                if (!p.isEditMode) {
                    p.analyticsManager.trackCancel()
                }

                val radarLogic = p.radarLogic
                radarLogic.setRadarId(radarLogic.getRadarId())
            }
        }
    }
}
