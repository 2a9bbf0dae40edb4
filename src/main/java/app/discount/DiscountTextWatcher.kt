/*
 * Keeps the presenter's entered code in step with the field and enables submit only while it is
 * non-empty.
 */
package app.discount

import android.text.Editable
import android.text.TextWatcher

class DiscountTextWatcher(
    private val fragment: DiscountCodeFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val presenter = fragment.mPresenter
        val enteredCode = s.toString()
        // Stored before the button state changes, so an enabled button sends the text just typed.
        presenter.enteredCode = enteredCode
        val view = presenter.view
        if(enteredCode.isNotEmpty()) {
            view?.enableSubmit()
        } else {
            view?.disableSubmit()
        }
    }
}
