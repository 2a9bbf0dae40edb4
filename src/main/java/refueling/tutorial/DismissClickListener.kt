/*
 * Click listener that simply dismisses the given refueling tutorial dialog.
 */
package refueling.tutorial

import android.view.View

class DismissClickListener(val dialog: RefuelingTutorialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
