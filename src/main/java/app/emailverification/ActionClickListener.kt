/*
 * Handles clicks for three screens, chosen by the action number given at construction: 0 for the
 * email verification dialog, 1 for the card form, and any other value for the reservation summary.
 * Each branch casts the fragment to the type that its number expects, so a mismatched pair throws
 * ClassCastException on click. Each branch acts through the fragment's presenter and reports the
 * click to analytics. Network calls are added to the presenter's disposables, so they are cleared
 * along with them.
 */
package app.emailverification

import android.view.View
import androidx.fragment.app.Fragment
import accountform.CardInfoFragment
import accountform.CardInfoPresenter
import accountform.SaveCardCallback
import app.businesstrip3.ReservationSummaryFragment
import app.businesstrip3.ReservationView
import app.businesstrip3.BusinessTripPresenter
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardRequest
import pl.calnenex.carsharing.ui.futureReservation.ReservationViewState
import pl.express.traficar.R

class ActionClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                fragment as EmailVerificationDialog
                val presenter = fragment.mPresenter
                (presenter.router as MailAppLauncher?)?.openMailApp()
                presenter.analyticsManager.trackOpenMailClicked()
            }
            1 -> {
                fragment as CardInfoFragment
                val presenter = fragment.presenter as CardInfoPresenter
                val mode = presenter.isEditing
                val analyticsManager = presenter.analyticsManager
                val apiProvider = presenter.paymentsRequest
                // In editing mode only the card's name is sent. This happens only when a card id
                // exists and the name passes validation, but the update click is tracked either
                // way.
                if (mode) {
                    presenter.cardId?.also {
                        val imp = presenter
                        if (imp.validateName()) {
                            apiProvider.updateCard(UpdateCardRequest(it, imp.privateCardName), imp.view, {
                                // On success the returned value replaces the card on the
                                // presenter; an error goes to the presenter's generic handler.
                                imp.notifyCardReplaced(it)
                            }, { error ->
                                imp.processGenericError(error)
                            }).also { it.addTo(imp.disposables) }
                        }

                    }
                    analyticsManager.trackUpdateCardClicked()
                } else {
                    // Adding a card checks every field and shows each field's error before
                    // deciding, so the user sees all problems at once.
                    val resources = presenter.resProvider
                    val cardInfo = presenter.view
                    val isCardNumberValid: Boolean
                    if (presenter.cardNumber?.isNotBlank() == true) {
                        // Whitespace is stripped before counting, so "4111 1111 1111 1111" counts
                        // as 16 and passes. Only the length is checked, not whether the characters
                        // are digits.
                        isCardNumberValid = presenter.cardNumber?.replace(Regex("\\s"), "")?.run {
                            length in 12..19
                        } ?: false
                        if (!isCardNumberValid) cardInfo?.setPostalCode(resources.getString(R.string.card_number_digits_error))
                    } else {
                        isCardNumberValid = false
                        cardInfo?.setPostalCode(resources.getString(R.string.card_empty_error))
                    }
                    // The expiry date is only checked for being non-blank; its format is not
                    // checked here.
                    val isDateValid = presenter.expirationDate?.isNotBlank() == true
                    if (!isDateValid) cardInfo?.setCity(resources.getString(R.string.card_empty_error))

                    val isSecurityCodeValid: Boolean
                    if (presenter.securityCode?.isNotBlank() == true) {
                        // The code must be exactly three digits: "123" passes, while "1234" and
                        // "12a" fail.
                        isSecurityCodeValid = presenter.securityCode?.matches("\\d{3}".toRegex()) ?: false
                        if (!isSecurityCodeValid) cardInfo?.showSecurityCodeError(resources.getString(R.string.card_security_digits_error))
                    } else {
                        isSecurityCodeValid = false
                        cardInfo?.showSecurityCodeError(resources.getString(R.string.card_empty_error))
                    }

                    // Non-short-circuit so that the name is always validated as well
                    val isCardValid = isCardNumberValid and isDateValid and isSecurityCodeValid and presenter.validateName()
                    // An unchecked box is shown in red and blocks saving even when every field is
                    // valid.
                    if(!presenter.isChecked) cardInfo?.setTextColor(resources.getColor(R.color.colorRed))
                    if (isCardValid && presenter.isChecked) {
                        // last4 comes from the whitespace-stripped input. Validation above guarantees at
                        // least 12 characters, so the substring stays in range.
                        val last4 = presenter.cardNumber?.replace(Regex("\\s"), "")?.run {
                            val len = length
                            substring(len - 4, len)
                        }
                        // The card type is detected from the number as typed, spaces included; an
                        // undetected type is sent as null.
                        val cardType = presenter.cardNumber?.let { presenter.detectCardType(it) }
                        val cardData = SaveCardRequest(presenter.cardNumber?.replace(Regex("\\s"), ""),
                            presenter.securityCode, last4, presenter.expirationDate, presenter.firstName, presenter.lastName, null, cardType?.name ?: null,
                            if (presenter.privateCardName.isNotEmpty()) presenter.privateCardName else resources.getString(R.string.private_card))
                        apiProvider.addCreditCard(cardData, presenter.view, {
                            // On success the callback gets the response together with the request
                            // that was sent.
                            SaveCardCallback(presenter, cardData).invoke(it)
                        }, {
                            presenter.processGenericError(it)
                        }).also { it.addTo(presenter.disposables) }
                    }
                    // The save click is tracked whether or not validation passed.
                    analyticsManager.trackSaveCardClicked()
                }
            }
            else -> {
                fragment as ReservationSummaryFragment
                val presenter = fragment.mPresenter as BusinessTripPresenter
                // This is null when the fragment has no arguments; when the "id" key is absent,
                // the Bundle returns 0.
                val reservationId = fragment.arguments?.getInt("id")
                presenter.analyticsManager.trackCountdownClicked()
                (presenter.view as ReservationView?)?.postEvent(ReservationViewState.Countdown(reservationId))
            }
        }
    }
}
