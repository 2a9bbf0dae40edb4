/*
 * Closes the filter screen without saving, and logs a different hide event in edit mode and in new
 * mode.
 */
package radar.filter

import android.view.View

class HideClickListener(private val fragment: RadarFilterFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.mPresenter.run {
            if (editMode) {
                analyticsManager.trackHideEdit()
            } else {
                analyticsManager.trackHide()
            }
            view?.finishScreen()
        }
    }
}
