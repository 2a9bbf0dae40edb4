/*
 * Holds the card form's state and turns it into one of two requests: a rename of a saved card when
 * isEditing is set, or a new card through SaveCardRequest. The fragment fills cardId, owner names,
 * flags and characterType before any input arrives. The input callbacks then overwrite number,
 * date, name and checkbox state as the user types. onSaveClicked validates the form, shows errors
 * per field through the view, and adds the request subscription to disposables, which detachView
 * clears.
 */
package accountform

import account.AccountService2
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardRequest
import pl.calnenex.carsharing.data.api.payments.UpdateCardResponse
import app.errormap.Failure
import pl.calnenex.carsharing.data.api.registration.CardCharacterType
import pl.calnenex.carsharing.ui.payments.LinkEvent
import app.analytics.EventSink
import app.maintenance.LegacyBasePresenter
import pl.calnenex.carsharing.data.api.registration.CardType
import pl.calnenex.carsharing.util.api.payments.PaymentsRequestImp
import pl.express.traficar.R
import app.resources.ResourceProvider
import javax.inject.Inject

/**
 * Presenter responsible for card info scene.
 * User can edit an existing or create new credit card.
 */
class CardInfoPresenter @Inject constructor(
  val paymentsRequest: PaymentsRequestImp,
  val resProvider: ResourceProvider,
  val analyticsManager: EventSink,
  val accountLogic: AccountService2
) : LegacyBasePresenter<AccountFormView, Any>(), CardInfoContract {

  /**
   * Set only for an existing card; without it a save in edit mode returns without a request.
   */
  var cardId: Int? = null
  var fromRentalProcess: Boolean? = null
  var fromScheduleReservation: Boolean? = null
  var isEditing = false
  var hasBeenShown = false
  var cardSuffix: String? = null
  var cardName: String? = null

  var expirationDate: String? = null
  var lastName: String? = null
  var firstName: String? = null

  /**
   * This name is sent by both the update and the save request. It starts as the private-card
   * default and onNameChanged overwrites it, whatever the card type.
   */
  var privateCardName = resProvider.getString(R.string.private_card)

  val companyCardName = resProvider.getString(R.string.company_card)

  /** Private or company card, as the form was opened for; null counts as private. */
  var characterType: CardCharacterType? = null
  var cardNumber: String? = null
  override var securityCode: String? = null
  override var isChecked = false
  override var isExpanded = false

  override val resourceProvider: ResourceProvider
    get() = resProvider

  override val eventSink: EventSink
    get() = analyticsManager

  override fun onNumberChanged(number: String) {
    cardNumber = number
    showCardTypeIcon(detectCardType(number))
  }

  override fun onExpiryDateChanged(date: String) {
    expirationDate = date
  }

  override fun onNameChanged(name: String) {
    cardName = name
    privateCardName = name
  }

  override fun onRememberCardChecked(checked: Boolean) {
    isChecked = checked
    // Any toggle, checked or not, resets the checkbox text to black after onSaveClicked has turned
    // it red.
    view?.setTextColor(resProvider.getColor(R.color.colorBlack))
  }

  override fun onPaymentTermsClicked() {
    view?.postEvent(LinkEvent.RegulationsEvent)
  }

  override fun onRodoClicked() {
    view?.postEvent(LinkEvent.RodoEvent)
  }

  /**
   * In edit mode only the card's name is sent. A new card is sent once every field and the
   * agreement pass; each failing field shows its own error.
   */
  override fun onSaveClicked() {
    if (isEditing) {
      val id = cardId ?: return
      if (validateName()) {
        // Only the id and name are sent; on success, showLoading lets the host finish the add-card
        // flow.
        paymentsRequest.updateCard(UpdateCardRequest(id, privateCardName), view, { view?.showLoading() }, {
          ErrorReportLambda(this, 0)(it)
        }).addTo(disposables)
      }
      return
    }
    // Whitespace from the formatted input is stripped: 4111 1111 1111 1111 gives 16 digits, inside
    // 12..19, and suffix 1111.
    val digits = cardNumber?.replace(Regex("\\s"), "").orEmpty()
    val isNumberValid = when {
      digits.isEmpty() -> false.also { view?.setPostalCode(resProvider.getString(R.string.card_empty_error)) }
      digits.length !in 12..19 -> false.also { view?.setPostalCode(resProvider.getString(R.string.card_number_digits_error)) }
      else -> true
    }
    // Only a non-blank date is required here.
    val isDateValid = (expirationDate?.isNotBlank() == true).also {
      if (!it) view?.setCity(resProvider.getString(R.string.card_empty_error))
    }
    val code = securityCode.orEmpty()
    val isCodeValid = when {
      code.isBlank() -> false.also { view?.showSecurityCodeError(resProvider.getString(R.string.card_empty_error)) }
      // The code must be exactly three digits: 123 passes, while 1234 and 12a get the digits
      // error.
      !Regex("\\d{3}").matches(code) -> false.also { view?.showSecurityCodeError(resProvider.getString(R.string.card_security_digits_error)) }
      else -> true
    }
    // Non-short-circuit, so the name is always validated as well.
    val isCardValid = isNumberValid and isDateValid and isCodeValid and validateName()
    // The agreement is checked separately from the fields, so its red highlight appears together
    // with any field errors.
    if (!isChecked) view?.setTextColor(resProvider.getColor(R.color.colorRed))
    if (!isCardValid || !isChecked) return
    // A null characterType is sent as PERSONAL, and the brand is derived again from the cleaned
    // digits.
    val request = SaveCardRequest(
      card = digits,
      cvv = code,
      suffix = digits.takeLast(4),
      expirationDate = expirationDate,
      ownerFirstName = firstName,
      ownerLastName = lastName,
      characterType = (characterType ?: CardCharacterType.PERSONAL).name,
      type = detectCardType(digits).name,
      name = privateCardName.ifBlank { resProvider.getString(R.string.private_card) },
    )
    // Success goes to SaveCardCallback, which also receives the request for analytics; any failure
    // shows the invalid-card message.
    paymentsRequest.addCreditCard(request, view, SaveCardCallback(this, request), {
      view?.showInfoRes(R.string.card_add_data_card_invalid)
    }).addTo(disposables)
  }

  /** Card brand from the number's leading digits (its issuer identification number). */
  fun detectCardType(number: String): CardType {
    // Non-digits are dropped first, so toIntOrNull fails only when no digits remain, which gives
    // OTHER.
    val digits = number.filter { it.isDigit() }
    val two = digits.take(2).toIntOrNull() ?: return CardType.OTHER
    val four = digits.take(4).toIntOrNull() ?: 0
    // Order matters: VISA is tested first, and 51–55 is taken by MASTERCARD before MAESTRO's 50
    // and 56–69. For example, 2221… has four 2221 and is MASTERCARD, 6011… is MAESTRO, and 3056…
    // is DINERS through the 30 prefix.
    return when {
      digits.startsWith("4") -> CardType.VISA
      two in 51..55 || four in 2221..2720 -> CardType.MASTERCARD
      two == 34 || two == 37 -> CardType.AMEX
      two == 36 || two == 38 || digits.startsWith("30") -> CardType.DINERS
      two == 50 || two in 56..69 -> CardType.MAESTRO
      else -> CardType.OTHER
    }
  }

  override fun release() {
    // The base release runs first; then one of the two analytics events is tracked, chosen by
    // mode.
    super.release()
    if (isEditing) {
      analyticsManager.trackCardEdited()
    } else {
      analyticsManager.trackCardAdded()
    }
  }

  /** Lets go of the view and drops the calls still running for it. */
  fun detachView() {
    // Dropping the view turns every later view?. call, including those from running callbacks,
    // into a no-op.
    view = null
    disposables.clear()
  }

  /** The card's new name was saved: the form closes as after saving. */
  fun notifyCardReplaced(response: UpdateCardResponse) {
    view?.showLoading()
  }

  /** A failed card request shows the invalid-card message, as the save flow does. */
  fun processGenericError(error: Failure) {
    view?.showInfoRes(R.string.card_add_data_card_invalid)
  }

  fun validateName(): Boolean {
    val isPrivateCardNameBlank = privateCardName.isBlank()
    if (isPrivateCardNameBlank) {
      view?.setCardholderName(resProvider.getString(R.string.card_empty_error))
    } else if (Regex("^.+$").matches(privateCardName)) {
      return true
    } else {
      view?.setCardholderName(resProvider.getString(R.string.card_name_card_error))
    }
    return false
  }

  fun showCardTypeIcon(cardType: CardType) {
    // MAESTRO shares the Mastercard icon; AMEX, DINERS and OTHER get the generic card icon.
    view?.setTitleResource(
      when (cardType) {
        CardType.VISA -> R.drawable.ic_visa
        CardType.MASTERCARD, CardType.MAESTRO -> R.drawable.ic_mastercard
        else -> R.drawable.ic_payment_card
      }
    )
  }
}
