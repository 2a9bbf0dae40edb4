/*
 * Click listener that dismisses the given news dialog on any click.
 */
package news.ui

import android.view.View

class DismissClickListener(private val fragment: NewsDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.dismiss()
    }
}
