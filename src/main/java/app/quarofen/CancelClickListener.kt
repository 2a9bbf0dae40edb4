/*
 * Runs the dialog's onDismiss callback, if one is set, then dismisses the dialog, allowing state
 * loss.
 */
package app.quarofen

import android.view.View

class CancelClickListener(private val dialogFragment: CarClosingErrorDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialogFragment.onDismiss?.invoke()
        dialogFragment.dismissAllowingStateLoss()
    }
}
