/*
 * Invokes the promo code validation callback on the keyboard's Done action.
 */
package ui.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ui.regulations.PromoCodeValidateAction

class InputCallbackListener(private val callback: PromoCodeValidateAction) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                callback.invoke()
                // Consuming Done stops the default handling. Every other action is left to the
                // system by returning false.
                return true
            }
        }
        return false
    }
}
