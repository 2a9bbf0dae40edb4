/*
 * Shows the reservation pricing packages and lets the user pick one, acting as both view and
 * router for ReservationPricingPresenter. setUpViews binds the presenter, starts loading pricing,
 * wires the continue button and installs PackageAdapter with PackageSelectedAction as its item
 * listener. The presenter then drives the screen through showPackages, setSelectedPosition and
 * enableConfirmButton, while the selection itself is held in the adapter's selectedPosition.
 */
package app.reservation.pricing

import android.animation.AnimatorSet
import androidx.recyclerview.widget.RecyclerView
import app.carsharing.support.show
import app.maintenance.BaseActivity
import app.maintenance.NavigationRouter
import app.maintenance.fragmentViewBinding
import app.ui.binding.ButtonListBinding
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.ui.futureReservation.fragment.reservationPricing.ReservationPricingLayoutManager
import pl.express.traficar.R

class ReservationPricingFragment :
    BasePricingFragment<PackageListView, ReservationPricingPresenter>(),
    PackageListView, NavigationRouter {

    override val layoutId = R.layout.fragment_reservation_pricing

    @Inject override lateinit var mPresenter: ReservationPricingPresenter

    override fun onUiReady() {}

    private val binding by fragmentViewBinding(ButtonListBinding::bind)

    private val animatorSet = AnimatorSet()

    private val adapter = PackageAdapter()

    override fun setUpViews() {
        (activity as BaseActivity).setToolbarTitle(getString(R.string.order_title))
        mPresenter.bindView(this)
        mPresenter.setRouter(this)

        mPresenter.loadPricing()

        binding.apply {
            actionButton.setOnClickListener(ContinueClickListener(this@ReservationPricingFragment))

            // The context is cast to Hilt's FragmentContextWrapper, so a non-null context of
            // another type throws ClassCastException.
            val layoutManager =
                ReservationPricingLayoutManager(context as FragmentContextWrapper?, RecyclerView.VERTICAL, false)

            adapter.itemClickListener = PackageSelectedAction(this@ReservationPricingFragment)

            recyclerView.apply {
                adapter = this@ReservationPricingFragment.adapter
                this.layoutManager = layoutManager
            }
        }
    }

    override fun showPackages(adapterList: List<PricePackageVersion>) {
        binding.apply {
            val adapter = recyclerView.adapter
            // Packages reported while the recycler has no adapter attached are dropped, not
            // queued.
            if (adapter != null) {
                recyclerView.show()
                (adapter as PackageAdapter).setItems(adapterList)
            }
        }
    }

    override fun enableConfirmButton() {
        binding.actionButton.isEnabled = true
    }

    /**
     * Only the previously selected row and the new row are rebound, which flips each between its
     * selected and unselected layout.
     */
    override fun setSelectedPosition(position: Int) {
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelAnimations()
    }

    /**
     * Animations are cancelled on stop as well as on destroy, so the AnimatorSet does not keep
     * running while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        cancelAnimations()
    }

    override fun cancelAnimations() {
        animatorSet.cancel()
    }

    companion object
}
