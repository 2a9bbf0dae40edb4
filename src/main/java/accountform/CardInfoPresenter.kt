package accountform

import account.AccountLogic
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
  val accountLogic: AccountLogic
) : LegacyBasePresenter<AccountFormView, Any>(), CardInfoContract {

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

  var privateCardName = resProvider.getString(R.string.private_card)

  val companyCardName = resProvider.getString(R.string.company_card)

  /**
   * The analytics event depends on isEditing, which is true only after an existing card was
   * loaded.
   */
  override fun release() {
    super.release()
    if (isEditing) {
      analyticsManager.trackCardEdited()
    } else {
      analyticsManager.trackCardAdded()
    }
  }

  fun validateName(): Boolean {
    // Only privateCardName is checked; a blank value gets the empty-name error.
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
    view?.setTitleResource(
      when (cardType) {
        CardType.VISA -> R.drawable.ic_visa
        // Maestro shares the Mastercard icon, and any other type gets the generic card icon.
        CardType.MASTERCARD, CardType.MAESTRO -> R.drawable.ic_mastercard
        else -> R.drawable.ic_payment_card
      }
    )
  }
}
