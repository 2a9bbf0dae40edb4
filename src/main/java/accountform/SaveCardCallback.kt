/*
 * Handles a successful add-card response. A card that is neither active nor awaiting 3-D Secure
 * shows the invalid-card message. Otherwise a returned URL opens verification; without one, the
 * form closes according to the entry flags and the user state is observed again.
 */
package accountform

import pl.calnenex.carsharing.data.api.payments.SaveCardRequest
import pl.calnenex.carsharing.data.api.payments.SaveCardResponse
import pl.calnenex.carsharing.data.api.registration.CardStatus
import pl.express.traficar.R
import rx.subscribeNotNull

class SaveCardCallback(
  private val presenter: CardInfoPresenter,
  private val request: SaveCardRequest
) : (SaveCardResponse) -> Unit {

  override fun invoke(response: SaveCardResponse) {
    when {
      response.cardStatus != CardStatus.ACTIVE &&
        response.cardStatus != CardStatus.PROCESSING_3D_SECURE -> {
        presenter.view?.showInfoRes(R.string.card_add_data_card_invalid)
      }
      else -> {
        // If the view is already gone, let yields null, so the run block runs even when a URL was
        // returned.
        response.url?.let { url -> presenter.view?.openScreen3D(url) } ?: run {
          when {
            presenter.fromRentalProcess == true -> presenter.view?.clearErrors()
            presenter.fromScheduleReservation == true -> presenter.view?.showLoading()
            else -> presenter.view?.showLoading()
          }
          presenter.accountLogic.observeUserState(
            presenter.view,
            UserStateLambda(presenter),
            NoOpLambda
          ) subscribeNotNull presenter.disposables
        }
        // Both accepted paths are tracked, with fixed labels in place of null request fields.
        presenter.analyticsManager.trackSaveCard(
          request.type ?: "empty card type",
          request.suffix ?: "empty card suffix",
          request.expirationDate ?: "empty card expiration date",
        )
      }
    }
  }
}
