/*
 * Runs the action when the keyboard's Done action fires.
 */
package ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class InputActionListener(private val action: () -> Unit) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                action()
            }
        }
        // Returns false even after running the action, so the default editor handling still takes
        // place.
        return false
    }
}
