/*
 * Shows price packages for automatic reservation and lets the user pick one. setUpViews registers
 * the fragment as router and view, wires the checkbox, back and confirm buttons and the package
 * list, then asks radarLogic to load cars for packages. On success the presenter keeps the pricing
 * groups, the lowest-price packages are shown and radarLogic is told they are visible; on failure
 * a generic load error appears. The adapter's selectedPosition holds the selection, redrawn
 * through setSelectedIndex, while the IS_EDIT argument, stored on the presenter, picks a close
 * icon over a back arrow.
 */
package tn

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pricing.ItemSelectedListener
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import tn.ActionClickListener
import app.carsharing.support.hide
import app.carsharing.support.show
import app.maintenance.fragmentBinding
import app.ui.binding.FragmentRadarAutomaticReservationBinding
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.ui.base.BaseFragment
import pl.calnenex.carsharing.ui.radar.RadarActivity
import pl.calnenex.carsharing.ui.radar.automaticReservation.AutomaticReservationLayoutManager
import app.errormap.Failure
import pl.express.traficar.R

class AutomaticReservationFragment : BaseFragment(), PackagesView, ViewCallbacks {

    @Inject
    lateinit var mPresenter: AutomaticReservationPresenter

    @get:LayoutRes
    override val layoutRes = R.layout.fragment_radar_automatic_reservation

    /**
     * The adapter is created with the fragment, not injected, and holds the selected position.
     */
    val adapter: AutomaticReservationAdapterV2 = AutomaticReservationAdapterV2()

    val binding by fragmentBinding(AutomaticReservationBinder)

    override fun setUpViews() {
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        // Missing arguments or a missing key both count as not editing.
        val isEdit = arguments?.getBoolean("IS_EDIT") ?: false

        with(binding) {
            checkBox.setOnClickListener(AutomaticReservationCheckListener(this@AutomaticReservationFragment, this))
            automaticReservationBackBtn.setOnClickListener(ActionClickListener(this@AutomaticReservationFragment, 1))
            confirmReservationButton.setOnClickListener(ConfirmClickListener(this@AutomaticReservationFragment, 0))
            reservationPricingRv.adapter = adapter
            reservationPricingRv.layoutManager =
                AutomaticReservationLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        adapter.setItemClickListener(ItemSelectedListener(this, 2))

        val presenter = mPresenter
        presenter.analyticsManager.trackOpened()
        presenter.isEdit = isEdit

        // The load's disposable joins the presenter's disposables, so its lifetime follows them;
        // both callbacks go through presenter.view, which may be null when no view is bound.
        presenter.radarLogic.loadCarsForPackage(
            presenter.view,
            {
                presenter.pricingGroups = it.carModelGroups
                presenter.view?.showPackages(it.lowestPriceListPackages)
                presenter.radarLogic.onAutomaticPackageVisible(it)
            },
            { presenter.view?.showMessage(it) }
        ).addTo(presenter.disposables)

        if (isEdit) presenter.view?.showCloseIcon()
        else presenter.view?.showBackArrow()
    }

    override fun showPackages(packages: List<PricePackageVersion>) {
        with(binding) {
            val adapter = reservationPricingRv.adapter
            // Does nothing while no adapter is attached; otherwise the adapter must be an
            // AutomaticReservationAdapterV2.
            if (adapter != null) (adapter as AutomaticReservationAdapterV2).setItems(packages)
        }
    }

    override fun setAutomaticReservation(isAutomaticReservation: Boolean) {
        val bind = binding
        // The package list is visible only while automatic reservation is on.
        if (isAutomaticReservation) bind.reservationPricingRv.show()
        else bind.reservationPricingRv.hide()
    }

    override fun showCloseIcon() {
        binding.automaticReservationBackBtn.setImageResource(R.drawable.ic_close_black)
    }

    override fun showBackArrow() {
        binding.automaticReservationBackBtn.setImageResource(R.drawable.ic_arrow_left_black)
    }

    /**
     * The old position is read before being overwritten so both rows are redrawn and the previous
     * highlight clears; for example, moving from 1 to 3 notifies rows 1 and 3.
     */
    override fun setSelectedIndex(index: Int) {
        val prev = adapter.selectedPosition
        adapter.selectedPosition = index
        adapter.notifyItemChanged(prev)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }

    /**
     * Does nothing when the host is not a RadarActivity.
     */
    override fun finishRadarActivity() {
        (activity as? RadarActivity)?.finish()
    }

    override fun disposeView() {}

    override fun showMessage(failure: Failure) {
        // The failure's details are ignored; every failure shows the same load error.
        showWarningRes(R.string.error_load_data)
    }

    override fun onConfirmClick() = mPresenter.release()

    companion object

    /**
     * Looks up each required view in order and throws naming the first one absent; the
     * description, title and price list label are checked for presence but not kept in the
     * binding.
     */
    object AutomaticReservationBinder : (View) -> FragmentRadarAutomaticReservationBinding {
        override fun invoke(
            view: View,
        ): FragmentRadarAutomaticReservationBinding {
            // Tracks the view being looked up so a missing one can be reported by name
            var id = R.id.automaticReservationBackBtn
            val backButton = view.findViewById<ImageButton>(id)
            if (backButton != null) {
                id = R.id.automaticReservationDescription
                if (view.findViewById<TextView>(id) != null) {
                    id = R.id.automaticReservationTitle
                    if (view.findViewById<TextView>(id) != null) {
                        id = R.id.checkBox
                        val checkBox = view.findViewById<CheckBox>(id)
                        if (checkBox != null) {
                            id = R.id.choosePriceListTv
                            if (view.findViewById<TextView>(id) != null) {
                                id = R.id.confirmReservationButton
                                val confirmButton = view.findViewById<Button>(id)
                                if (confirmButton != null) {
                                    id = R.id.reservationPricingRv
                                    val pricingList = view.findViewById<RecyclerView>(id)
                                    if (pricingList != null) {
                                        // The root must be a ConstraintLayout or the cast fails.
                                        return FragmentRadarAutomaticReservationBinding(
                                            view as ConstraintLayout,
                                            backButton,
                                            checkBox,
                                            confirmButton,
                                            pricingList
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
