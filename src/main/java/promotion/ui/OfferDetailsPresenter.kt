/*
 * Presenter for the offer details dialog that holds the Offer being shown and turns it into view
 * calls. setOffer picks the image order and button label by promotion type. For code promotions it
 * also fetches promotion details, and PromotionDetailsCallback applies the result to the view.
 * generateNewPromotionCode requests a code and hands the response to GenerateCodeCallback, while
 * showError maps known promotion failures to info messages. Both requests are added to
 * disposables, and release logs the close event.
 */
package promotion.ui

import app.analytics.EventSink
import app.errormap.Failure
import app.errormap.PromotionState
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.DialogHost
import app.maintenance.ScreenPresenter
import app.offers.PromotionsRepository
import app.offers.ReloadViewConsumer
import app.reservation2.TaskRunner
import app.resources.ResourceProvider
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.data.api.promotions.PromotionType
import pl.express.traficar.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterTerminate
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.kotlin.addTo

class OfferDetailsPresenter @Inject constructor(
    val promotionLogic: PromotionsRepository,
    val resourceProvider: ResourceProvider,
    val analyticsManager: EventSink
) : ScreenPresenter<PromotionView, Any>(), OfferPresenter {

    /**
     * Set only by setOffer and null until an offer arrives, in which case the dialog's button
     * click does nothing.
     */
    private var offer: Offer? = null

    fun getCurrentOffer() = offer

    fun setOffer(offer: Offer) {
        this.offer = offer
        analyticsManager.logPromotionDetailsViewed()

        val buttonText: String
        if (offer.promotionType == PromotionType.PROMOTION_CODE) {
            buttonText = resourceProvider.getString(R.string.promotion_generate_code)
            // Offers without a promotion id are still requested, with -1
            getPromotionDetails(offer.promotionId ?: -1)
            // Code promotions prefer imageUrl, then imageUrl2, then an empty string, while the
            // other branch uses the reverse order. So an offer with both URLs set shows a
            // different image depending on its type.
            view?.showPromotionImage(
                offer.imageUrl ?: offer.imageUrl2 ?: "",
                buttonText
            )
            offer.promotionDetails?.let {
                view?.showDetailsHtml(it)
            }
        } else {
            buttonText = resourceProvider.getString(R.string.promotion_see_promo)
            view?.showPromotionImage(
                offer.imageUrl2 ?: offer.imageUrl ?: "",
                buttonText
            )
            // Only whether a url is present decides if the button is shown here; its value is not
            // used.
            offer.url?.let {
                view?.showActionButton()
            }
            offer.promotionDetails?.let {
                view?.showDetailsHtml(it)
            }
        }
    }

    private fun getPromotionDetails(promotionId: Int) {
        // The view is read once, so every callback of this request targets the view that was
        // attached when the request started.
        val currentView = view
        val subscribed = promotionLogic.promotionRequest
            .getPromotionDetails(promotionId)
            .subscribeOn(Schedulers.io())
        // Results are delivered on the Android main thread because the callbacks update views.
        val observed = SingleObserveOn(subscribed, AndroidSchedulers.mainThread())
        val withViewConsumer = SingleDoOnSubscribe(observed, ReloadViewConsumer(currentView))
        val afterTerminate = SingleDoAfterTerminate(withViewConsumer, TaskRunner(currentView, 1))
        afterTerminate.subscribeWithFailureDefaults(
                target = currentView,
                onSuccess = PromotionDetailsCallback(presenter = this),
                onFailure = {
                    showError(it)
                }
            ).addTo(disposables)
    }

    fun generateNewPromotionCode(
        promotionId: Int
    ) {
        // When no view is attached, no request is made.
        view?.run {
            (promotionLogic
                    .promotionRequest.generateCode(promotionId).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithFailureDefaults(
                        target = this,
                        onSuccess = GenerateCodeCallback(
                            presenter = this@OfferDetailsPresenter,
                            promotionId = promotionId
                        ),
                        onFailure = {
                            showError(it)
                        }
                    )).addTo(disposables)
        }
    }

    /**
     * Only these four PromotionState values produce a message, and only when the view is also a
     * DialogHost; any other failure is ignored.
     */
    fun showError(failure: Failure) = when (failure) {
        PromotionState.NoPromotion -> {
            (view as? DialogHost)?.showInfoRes(R.string.promotion_no_promotion)
        }
        PromotionState.NoPromotionCodes -> {
            (view as? DialogHost)?.showInfoRes(R.string.promotion_no_promotion_codes)
        }
        PromotionState.PromotionCodeLocked -> {
            (view as? DialogHost)?.showInfoRes(R.string.promotion_promotion_code_locked)
        }
        PromotionState.PromotionCodesEnd -> {
            (view as? DialogHost)?.showInfoRes(R.string.promotion_promotion_code_end)
        }
        else -> {
        }
    }

    override fun release() {
        super.release()
        analyticsManager.logPromotionDetailsClosed()
    }

}
