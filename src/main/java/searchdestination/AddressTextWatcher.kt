/*
 * Forwards each finished edit of an address field to the presenter as a new query string.
 */
package searchdestination

import android.text.Editable
import android.text.TextWatcher

class AddressTextWatcher(
        private val fragment: SearchDestinationFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes the text "null", since toString is called on a nullable
        // receiver.
        fragment.mPresenter.onQueryChanged(s.toString());
    }
}
