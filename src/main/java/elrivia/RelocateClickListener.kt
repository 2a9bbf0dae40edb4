/*
 * Handles a button tap by asking the presenter's bound view, if any, to dismiss itself.
 */
package elrivia

import android.view.View

class RelocateClickListener(private val dialog: RelocationMapDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.presenter.view?.dismissIfShowing()
    }
}
