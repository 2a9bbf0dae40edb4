package radar

import android.view.View
import pl.calnenex.carsharing.ui.radar.RadarActivity

class RadarButtonListener(private val activity: RadarActivity) : View.OnClickListener {

    /**
     * Forwards every click to the activity, which closes the secondary sheet; the clicked view is
     * ignored.
     */
    override fun onClick(view: View?) {
        activity.removeSecondarySheet()
    }

}
