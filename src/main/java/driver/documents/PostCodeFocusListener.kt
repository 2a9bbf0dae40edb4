/*
 * When the post code field loses focus and pendingCheck is false, a stored five-digit post code is
 * written back to the view with a dash after the second digit.
 */
package driver.documents

import android.view.View

class PostCodeFocusListener(private val fragment: FillDataDialog) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(fragment.presenter) {
            // Example: 12345 matches and has length 5, so it becomes 12-345; 12-345 has length 6
            // and stays as it is; blank or null does nothing.
            if (!hasFocus && !pendingCheck) {
                // A five-digit postcode is shown in the XX-XXX form
                userData.postCode
                    ?.takeIf { it.isNotBlank() }
                    ?.takeIf { it.matches("\\d{2}-?\\d{3}".toRegex()) }
                    ?.let { text ->
                        text
                            .takeIf { it.length == 5 }
                            ?.let { StringBuilder(text).insert(2, '-').toString() }
                            ?.let { updatedPostCode ->
                                view?.setPostCodeValue(updatedPostCode)
                            }
                    }
            }
        }
    }
}
