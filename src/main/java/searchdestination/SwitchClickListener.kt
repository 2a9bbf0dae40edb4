package searchdestination

import android.view.View
import app.toast.NotificationBar

/**
 * Kind 0 expects a SearchDestinationFragment target and any other kind a NotificationBar; a
 * mismatched target throws ClassCastException.
 */
class SwitchClickListener(
        private val target: Any,
        private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as SearchDestinationFragment).let {
                // Only reads the presenter; no further action is bound to this click.
                it.mPresenter
            }
            else -> (target as NotificationBar).let {
                it.positiveAction?.invoke()
            }
        }
    }
}
