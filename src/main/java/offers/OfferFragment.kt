/*
 * Shows offer groups and their detail dialogs for the offers screen. loadOffers attaches this
 * fragment to OfferPresenter as router and view, then starts one of two requests: Ukraine help
 * info when the OFFER_FOR_UKRAINE argument is true, otherwise offers for the last location and the
 * configured zone. Both chains map results through SliderItemsMapper, deliver on the main thread
 * and end in showPromotions. Each subscription goes into the presenter's disposables. Offer clicks
 * come back through OfferActionCallback and reach showOfferDetails via the presenter's view.
 */
package offers

import androidx.core.os.bundleOf
import app.offers.ViewRefreshConsumer
import app.offers.HideLoadingAction
import app.errormap.subscribeWithFailureDefaults
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.offers.PromotionsRepository
import app.offers.HideViewConsumer
import app.offers.SliderItemsMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.map.CityZone
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.calnenex.carsharing.ui.ukraine.HelpUkraineActivity
import promotion.ui.OfferDetailsDialog
import pl.calnenex.carsharing.util.views.promotion.PromotionAdapter
import pl.calnenex.carsharing.util.views.promotion.PromotionGroupView
import pl.express.traficar.R

class OfferFragment : BaseOfferFragment(), OffersView, NavigationRouter {

    @Inject
    lateinit var mPresenter: OfferPresenter

    private val layoutId = R.layout.fragment_offer

    /**
     * Bound lazily from the fragment's view through OfferBinder.
     */
    private val binding by viewBinding(OfferBinder)

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun reloadOffers() {
        mPresenter.release()
    }

    override fun releaseViews() {
    }

    /**
     * Builds one PromotionGroupView per map entry and sets its title and offers.
     */
    override fun showPromotions(offers: Map<String, List<Offer>>) {
        offers.forEach {
            val title = it.key ?: ""

            PromotionGroupView(requireContext()).apply {
                binding.pagerTitle.text = title
                promotions = it.value
                (binding.pager.adapter as PromotionAdapter).setPromotions(it.value)
                // Kind 0 makes the callback track the click and open the offer's details.
                setOnPromotionClickListener(OfferActionCallback(this@OfferFragment, 0))
                // Inserting at index 0 puts each new group on top, so entries A then B show as B
                // above A.
                this@OfferFragment.binding.offerContainer.addView(this, 0)
            }
        }
    }

    /**
     * Only these two host activities get a dialog, each with its own title. Any other host shows
     * nothing.
     */
    override fun showOfferDetails(offer: Offer) {
        (activity as? PromotionActivity)?.let {
            val dialog = OfferDetailsDialog()
            // bundleOf accepts the offer only if Offer is a type a Bundle can hold.
            dialog.arguments = bundleOf(Pair("OFFER", offer))
            dialog.showFragment(it.supportFragmentManager, it.getString(R.string.promotion_title))
            return
        }
        (activity as? HelpUkraineActivity)?.let {
            val dialog = OfferDetailsDialog()
                dialog.arguments = bundleOf(Pair("OFFER", offer))
            dialog.showFragment(it.supportFragmentManager, it.getString(R.string.information))
        }
    }

    override fun loadOffers() {
        // The router and view are attached first because the chains below capture presenter.view
        // once, here.
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        val presenter = mPresenter
        // With no arguments or no flag, the regular offers request runs.
        val ukraine = arguments?.getBoolean(OFFER_FOR_UKRAINE) ?: false
        val disposables = presenter.disposables
        val promotionLogic = presenter.promotionLogic
        val locationManager = presenter.locationManager
        if (ukraine) {
            val location = locationManager.getLastLocation()
            val offersView = presenter.view
            // Kind 0 passes the mapped result to showPromotions, like OffersLoadedCallback.
            val onSuccessCallback = ResultCallback(presenter, 0)
            promotionLogic.promotionRequest.getInfoUkraine(location)
                .map(SliderItemsMapper(promotionLogic))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ViewRefreshConsumer(offersView, 1))
                .doAfterTerminate(HideLoadingAction(offersView))
                .subscribeWithFailureDefaults(offersView, onSuccessCallback)
                .addTo(disposables)
            return
        }
        val location = locationManager.getLastLocation()
        val offersView = presenter.view
        val onSuccessCallback = OffersLoadedCallback(presenter)
        // The automatic zone is requested without a zone filter
        val preferences = promotionLogic.configuration
        // For example, a maxItems equal to CityZone.AUTOMATIC.id sends null, while any other value
        // is sent unchanged as the zone id.
        val cityZoneId = if (preferences.maxItems == CityZone.AUTOMATIC.id) null else preferences.maxItems
        promotionLogic.promotionRequest.getOffers(location, cityZoneId)
            .map(SliderItemsMapper(promotionLogic))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(HideViewConsumer(offersView))
            .doAfterTerminate(HideLoadingAction(offersView))
            .subscribeWithFailureDefaults(offersView, onSuccessCallback)
            .addTo(disposables)
    }

    companion object {
        const val OFFER_FOR_UKRAINE = "OFFER_FOR_UKRAINE"
    }
}
