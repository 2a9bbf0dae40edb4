/*
 * Click handler that posts MainStateEvent.Idle through the map presenter's view, and does nothing
 * when no view is attached.
 */
package app.map

import android.view.View
import pl.calnenex.carsharing.ui.main.MainStateEvent
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment

class MapFragmentClickListener(private val mapFragment: MapFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        mapFragment.mPresenter.view?.postEvent(MainStateEvent.Idle)
    }
}
