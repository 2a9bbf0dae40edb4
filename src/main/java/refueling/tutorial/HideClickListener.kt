/*
 * On click, posts PinErrorAction.Unknown through the tutorial presenter's view, then asks that
 * view to hide the tutorial; when no view is bound, both calls are skipped.
 */
package refueling.tutorial

import android.view.View
import pl.calnenex.carsharing.ui.main.PinErrorAction

class HideClickListener(val dialog: RefuelingTutorialDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.mPresenter.apply {
            with(view as RefuelingTutorialView?) {
                this?.postEvent(PinErrorAction.Unknown)
            }
            with(view as RefuelingTutorialView?) {
                this?.hideTutorial()
            }
        }
    }
}
