/*
 * Click listener that dismisses the given refueling PIN dialog on any click.
 */
package app.refueling

import android.view.View

class DismissClickListener(private val dialog: RefuelingPinDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
