/*
 * On click, calls analyticsManager.i(). It then posts Retry when config.q2() is true, and
 * otherwise posts a VehicleFilter event carrying the presenter's current vehicleType.
 */
package app.map

import android.view.View
import pl.calnenex.carsharing.ui.main.MainAction
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MapActionClickListener(
    private val fragment: MapFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.mPresenter as MapPresenter).also {
            it.analyticsManager.i()
            if (it.config.q2()) {
                it.view?.postEvent(MainAction.Retry)
            } else {
                it.view?.postEvent(MainAction.VehicleFilter(it.vehicleType))
            }
        }
    }

}
