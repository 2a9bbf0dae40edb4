/*
 * Screen listing business car offers. setupViews registers the fragment as both view and router of
 * the presenter, then starts businessTripLogic.loadBusinessCars. Offers return through
 * showCarOffers and failures through ActionHandler into showWarning. Row clicks go to
 * CarOfferSelectionHandler, which calls back into showCarSelected and showPrivateTripPrompt, or
 * sends events through the view.
 */
package teltevan

import app.callbacks.MultiStepResultHandler
import app.carsharing.support.hide
import app.carsharing.support.show
import io.reactivex.rxjava3.kotlin.addTo
import pl.calnenex.carsharing.data.api.zendaVex.BusinessCarOffer
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import pl.calnenex.carsharing.databinding.FragmentTelteVanBinding
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripEvent
import pl.express.traficar.R
import javax.inject.Inject

class BusinessCarGroupsFragment : BaseBusinessFragment(), BusinessCarGroupsView, CarOfferSelectionView {

    @Inject
    lateinit var mPresenter: BusinessCarGroupsPresenter

    override val layoutId: Int = R.layout.fragment_business_car_groups

    val binding by viewBinding(FragmentTelteVanBinding::bind)

    override fun setupViews() {
        // Binding must come first, because the next lines read mPresenter.view, and the handlers
        // use view and router when they fire.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        val view = mPresenter.view
        val handler = MultiStepResultHandler(mPresenter, 1)
        val terminateHandler = ActionHandler(mPresenter)
        // The returned Disposable joins the presenter's disposables, so the load's lifetime
        // follows that container.
        mPresenter.businessTripLogic.loadBusinessCars(view, handler, terminateHandler).addTo(mPresenter.disposables)

        val adapter = BusinessCarGroupAdapter()
        // The adapter is set after loading starts. This only works because showCarOffers posts its
        // update instead of applying it inside the call.
        binding.carList.adapter = adapter
        adapter.itemClickListener = CarOfferSelectionHandler(this)

        with(binding) {
            (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.business_car_group_toolbar))
        }
    }

    override fun showCarOffers(businessCarOffer: BusinessCarOffer) {
        // The warning shows only when both lists are empty. A single shared trip with no car
        // offers still shows the list.
        if (businessCarOffer.carOffers.isEmpty() && businessCarOffer.sharedTripOffers.isEmpty()) {
            binding.warningContainer.show()
        } else {
            binding.warningContainer.hide()
            // Posting queues the update on the list's message queue, so AdapterUpdateTask runs
            // later and finds the adapter in place.
            binding.carList.post(AdapterUpdateTask(binding.carList, this, businessCarOffer))
        }
    }

    override fun showCarSelected(selectedCar: CarOffer) {
        sendEvent(BusinessTripEvent.CarDetailsEvent(selectedCar))
    }

    override fun showWarning() {
        binding.warningContainer.show()
    }

    override fun showPrivateTripPrompt() = sendEvent(BusinessTripEvent.DestinationEvent(true, false))

    override fun setupObservers() = Unit

    override fun setupListeners() = Unit

    companion object
}
