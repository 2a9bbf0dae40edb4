/*
 * Forwards the whole field text to the presenter after each change, while the before and after
 * hooks do nothing.
 */
package refuel.pin

import android.text.Editable
import android.text.TextWatcher

class PinTextWatcher(private val fragment: PinGenerateFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.presenter.requestPinIfComplete(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
