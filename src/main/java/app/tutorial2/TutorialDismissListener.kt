/*
 * Click listener that records a tutorial dismiss event, then closes the given dialog.
 */
package app.tutorial2

import android.view.View

class TutorialDismissListener constructor(private val dialog: TutorialDialogFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.analyticsManager.trackDismiss()
        dialog.dismiss()
    }
}
