/*
 * Loads the discounts for the chosen vehicle type and switches a discount's preferred state.
 * loadDiscounts turns the response into DiscountItem rows, pushes them to the view and keeps them
 * in discounts, which processEvent indexes by the clicked row position. A toggle calls
 * removeDiscount or setDiscount, builds a new list from discounts once that completes, and hands
 * the list to a callback on the main thread. Each subscription is added to disposables.
 */
package app.discounts

import app.analytics.EventSink
import app.zendavex.DiscountListEvent
import app.callbacks.AddressHandler
import app.carsharing.support.toDiscountItem
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.ScreenPresenter
import app.offers.ClearViewConsumer
import app.offers.DiscountCopyTask
import app.offers.DiscountSelectTask
import app.offers.DismissViewConsumer
import app.offers.HideLoadingAction
import app.offers.ViewRefreshConsumer
import app.offers.PromotionsRepository
import app.resources.ResourceProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.promotions.DiscountsResponse
import pl.calnenex.carsharing.data.common.DiscountItem

class DiscountPresenter @Inject constructor(
        val promotionLogic: PromotionsRepository,
        val resourceProvider: ResourceProvider,
        val analyticsManager: EventSink) :
    ScreenPresenter<DiscountsPresenterView, DiscountsView>(),
    DiscountPresenterContract {

    /**
     * Holds the rows last rendered; processEvent relies on its indices matching the adapter
     * positions.
     */
    var discounts = emptyList<DiscountItem>()
    /**
     * Chooses which discounts are requested; the fragment may set it from its arguments or flip it
     * with the toggle button.
     */
    var vehicleType: VehicleType = VehicleType.CAR

    override fun processEvent(index: Int, type: DiscountListEvent) {
        when (type) {
            DiscountListEvent.Toggle -> {
                // The index must lie within discounts; positions come from an adapter built from
                // this same list.
                val clickedDiscount = discounts[index]
                if (clickedDiscount.isPreferred) {
                    // A preferred discount is removed, DiscountCopyTask runs over the current
                    // list, and ListCallback with index 0 stores the result, re-renders it and
                    // shows the preferred-disabled message.
                    promotionLogic.promotionRequest.removeDiscount(clickedDiscount.id)
                        .andThen(Single.fromCallable(DiscountCopyTask(discounts)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(DismissViewConsumer(view))
                        .doAfterTerminate(HideLoadingAction(view))
                        .subscribeWithFailureDefaults(view, ListCallback(this, 0))
                        .addTo(disposables)
                } else {
                    // A non-preferred discount is set, DiscountSelectTask runs with the clicked
                    // id, and the result goes to AddressHandler with index 1.
                    promotionLogic.promotionRequest.setDiscount(clickedDiscount.id)
                        .andThen(Single.fromCallable(DiscountSelectTask(discounts, clickedDiscount.id)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ClearViewConsumer(view))
                        .doAfterTerminate(HideLoadingAction(view))
                        .subscribeWithFailureDefaults(view, AddressHandler(this, 1))
                        .addTo(disposables)
                }
            }
            is DiscountListEvent.RegulationsClick -> {
                // The fragment passes this URL on to PromotionActivity.showRegulations.
                view?.showTitle(type.url)
            }
        }

    }

    fun loadDiscounts() {
        // The accumulator is local, so each load starts empty instead of appending to the previous
        // result.
        var discountItems = emptyList<DiscountItem>()
        promotionLogic.promotionRequest.getDiscountsWithPro(vehicleType)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(ViewRefreshConsumer(view, 1))
            .doAfterTerminate(HideLoadingAction(view))
            .subscribeWithFailureDefaults(view, { response: DiscountsResponse ->
                // Add pro program item to the top of the list if available
                if (vehicleType == VehicleType.CAR) {
                    // The prosumer row is added only for CAR. For example, CAR with a prosumer
                    // discount and 2 regular ones gives 3 rows, while SCOOTER gives just the 2
                    // regular ones.
                    response.prosumerProgramDiscount?.let { discount ->
                        discountItems = listOf(discount.toDiscountItem(resourceProvider))
                    }
                }
                discountItems = discountItems.plus(response.discounts.map { it.toDiscountItem(resourceProvider) })
                // An empty result shows the empty state and leaves discounts empty, so no Toggle
                // index is valid until a later load returns rows.
                if (discountItems.isEmpty()) {
                    view?.showEmptyState()
                } else {
                    view?.showDiscounts(discountItems)
                }
                // The list is assigned after the view update, so discounts matches the rows just
                // rendered.
                discounts = discountItems
            })
            .addTo(disposables)
    }

}
