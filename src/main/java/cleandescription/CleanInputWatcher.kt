/*
 * A text watcher that copies the input field into the presenter's cleanDescription on every
 * change, so the presenter keeps the latest text. Only onTextChanged does any work. It reads
 * mPresenter through the fragment, so injection must be complete before the user types.
 */
package cleandescription

import android.text.Editable
import android.text.TextWatcher

class CleanInputWatcher(
    private val fragment: CleanDescriptionFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // unused
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.mPresenter.cleanDescription = s.toString()
    }

    override fun afterTextChanged(s: Editable?) {
        // unused
    }

}
