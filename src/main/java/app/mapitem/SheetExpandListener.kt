/*
 * Handles the close button by posting Expanded and then Collapsed through the map item presenter's
 * view.
 */
package app.mapitem

import android.view.View
import pl.calnenex.carsharing.ui.main.SheetAction

class SheetExpandListener(
    private val fragment: MapItemFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.mPresenter.view?.apply {
            postEvent(SheetAction.Expanded)
            postEvent(SheetAction.Collapsed)
        }
    }
}
