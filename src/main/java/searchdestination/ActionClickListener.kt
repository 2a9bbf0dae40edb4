/*
 * Dispatches a view click to one of three targets chosen by kind: 0 only reads the search
 * fragment's presenter, 1 runs a notification bar's negative action, and any other value selects a
 * tab.
 */
package searchdestination

import android.view.View
import app.toast.NotificationBar
import com.google.android.material.tabs.TabLayout

class ActionClickListener(
        private val target: Any,
        private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The kind decides both the cast and the action, so a target of the wrong type for its
        // kind throws ClassCastException on click.
        when (kind) {
            0 -> (target as SearchDestinationFragment).let {
                // Only reads the presenter; no further action is bound to this click.
                it.mPresenter
            }
            1 -> (target as NotificationBar).let {
                it.negativeAction?.invoke()
            }
            else -> (target as TabLayout.Tab).let {
                it.select()
            }
        }
    }
}
