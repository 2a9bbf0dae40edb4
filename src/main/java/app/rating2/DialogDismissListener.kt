/*
 * Closes the given EcoMainRatingDialog on any click, allowing state loss.
 */
package app.rating2

import android.view.View

class DialogDismissListener(private val fragment: EcoMainRatingDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
