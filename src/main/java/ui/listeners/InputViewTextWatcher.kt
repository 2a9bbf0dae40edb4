/*
 * Keeps an InputView in step with its text. Each edit restyles the field, and the finished text
 * then goes to the view's general, card number and date listeners.
 */
package ui.listeners

import android.text.Editable
import android.text.TextWatcher
import pl.calnenex.carsharing.util.views.InputView

class InputViewTextWatcher(private val inputView: InputView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Resets the divider to the view's color on every change.
        inputView.setDividerColor(inputView.color)

        inputView.inputListener?.onInputChanged(s.toString())

        s?.let {
            inputView.cardNumberListener?.let {
                // For example, input formatted as 1234 5678 reaches the listener as 12345678.
                val digits = inputView.formatCardNumber(s, ' ', 4, false)
                        .replace(Regex("\\s"), "")
                // The card number listener receives the number without its spaces.
                it.onCardNumberChanged(digits)
            }

            inputView.dateListener?.let {
                // The date listener gets the formatted text with its '/' separators kept.
                it.onDateChanged(inputView.formatCardNumber(s, '/', 2, true))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // The typeface is updated while the change happens, before afterTextChanged runs.
        inputView.updateTypeface(sequence, false)
    }

}
