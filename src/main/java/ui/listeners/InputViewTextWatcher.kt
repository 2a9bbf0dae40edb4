package ui.listeners

import android.text.Editable
import android.text.TextWatcher
import accountform.CardInfoFragment
import accountform.CardInfoPresenter
import app.format.CardTypeDetector
import com.appsflyer.internal.f_2
import pl.calnenex.carsharing.util.views.InputView

class InputViewTextWatcher(private val inputView: InputView) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The divider colour is refreshed on every edit, before any listener sees the text.
        inputView.applyDividerColor(inputView.resolveColor())

        inputView.listener?.onInputChanged(s.toString())

        // Card number and date listeners are skipped when the Editable is null.
        s?.let {
            inputView.cardNumberListener?.let {
                val digits = inputView.formatCardNumber(s, ' ', 4, false)
                        .replace(oldValue = "\\s", newValue = "")
                // the card number listener holds the card info fragment whose presenter takes the number
                val fragment = (it as f_2).a as CardInfoFragment
                val presenter = fragment.presenter as CardInfoPresenter
                presenter.cardNumber = digits
                presenter.updateCardType(CardTypeDetector.detect(digits))
                // Nineteen digits is the length treated as a complete card number.
                if (digits.length == 19) {
                    presenter.view?.onCardNumberComplete()
                }
            }

            inputView.dateListener?.let {
                it.onDateChanged(inputView.formatCardNumber(s, '/', 2, true))
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Runs while characters change, ahead of afterTextChanged.
        inputView.updateTypeface(sequence, false)
    }

}
