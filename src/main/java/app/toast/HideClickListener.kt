/*
 * Click listener that runs the given NotificationBar's animated hide.
 */
package app.toast

import android.view.View

class HideClickListener(val bar: NotificationBar) : View.OnClickListener {
    override fun onClick(view: View) {
        bar.hideAction.invoke()
    }
}
