/*
 * Mirrors the reason field into the business trip presenter after every edit and refreshes the
 * confirm button state.
 */
package businesstrip

import android.text.Editable
import android.text.TextWatcher

class ReasonTextWatcher(val presenter: PlanRideFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Null or empty text counts as empty; the cast throws if the fragment's presenter is another
     * type.
     */
    override fun afterTextChanged(s: Editable?) {
        (presenter.presenter as BusinessTripPresenter).reasonEmpty = (s == null || s.isEmpty())
        (presenter.presenter as BusinessTripPresenter).updateValidity()
    }
}
