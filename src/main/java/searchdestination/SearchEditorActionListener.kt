/*
 * Decides whether an editor action on an address field is consumed. A key event for Enter is never
 * consumed; otherwise any action other than Done is consumed, Done is consumed while either field
 * is blank, and Done with both fields filled falls through to false.
 */
package searchdestination

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class SearchEditorActionListener(
        private val fragment: SearchDestinationFragment,
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER) {
            // For example, Done with an empty destination field returns true, so the default Done
            // handling does not run.
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return true
            }
            if (fragment.binding.xSearchDestinationItem.xDestinationLocationTv.text.isBlank()) {
                return true
            }
            if (fragment.binding.xSearchDestinationItem.xUserLocationTv.text.isBlank()) {
                return true
            }
        }
        return false
    }
}
