/*
 * Shows the discounts for one vehicle type and passes user input to DiscountPresenter. setupViews
 * registers the fragment as both router and view, may fix the vehicle type from its arguments, and
 * then calls loadDiscounts. The presenter answers through showDiscounts or showEmptyState. Each
 * render installs a new DiscountAdapter, and a row click goes back to processEvent with that row's
 * position. Opening the code-entry screen and the regulations is left to the hosting
 * PromotionActivity.
 */
package app.discounts

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import app.zendavex.DiscountListEvent
import app.zendavex.ListEvent
import app.carsharing.support.hide
import app.carsharing.support.show
import app.discount.DiscountCodeFragment
import app.maintenance.viewBinding
import app.membercode.MemberCodeDialog
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.DiscountItem
import pl.calnenex.carsharing.databinding.FragmentDiscountBinding
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.express.traficar.R

class DiscountFragment : BaseFragment(), DiscountsPresenterView, DiscountsView {

    @Inject
    lateinit var mPresenter: DiscountPresenter

    val binding by viewBinding(
            FragmentDiscountBinding::bind
    )

    companion object Factory {
        // The type is stored under the "vehicleType" key that setupViews reads back; a null type
        // fixes nothing, so the toggle button stays visible.
        fun newInstance(vehicleType: VehicleType?): DiscountFragment {
            val fragment = DiscountFragment()
            fragment.arguments = bundleOf(Pair("vehicleType", vehicleType))
            return fragment
        }
    }

    override fun showSnackbar(message: String?) {
        // The message appears in a MemberCodeDialog on the parent fragment manager, not in a
        // snackbar.
        MemberCodeDialog.newInstance(message).showFragment(parentFragmentManager, "MemberCodeDialog")
    }

    override fun showEmptyState() {
        binding.discountsTitleTV.hide()
        binding.noDiscountsInfoTv.show()
        // A new adapter with no click listener replaces the old one, so the earlier rows and their
        // handlers are dropped.
        binding.discountRv.adapter = DiscountAdapter().apply {
            setItems(emptyList())
        }
    }

    override fun hideChangeVehicleTypeButton() {
        binding.changeVehicleTypeBtn.hide()
    }

    override fun showDiscounts(items: List<DiscountItem>) {
        binding.discountsTitleTV.show()
        binding.noDiscountsInfoTv.hide()
        binding.discountRv.adapter = DiscountAdapter().apply {
            setItems(items)
            // The position indexes the presenter's discounts, which loadDiscounts sets to this
            // same list; the cast expects the adapter to emit only DiscountListEvent values.
            itemClickListener = { type: ListEvent, position: Int ->
                mPresenter.processEvent(position, type as DiscountListEvent)
            }
        }
    }

    override fun onDiscountsLoaded() {
        // The host must be a PromotionActivity, or the cast throws ClassCastException.
        with(activity as PromotionActivity) {
            openFragment(DiscountCodeFragment(), getString(R.string.promotion_discount_code_title))
        }
    }

    override fun showTitle(regulationsUrl: String) {
        (activity as PromotionActivity).showRegulations(regulationsUrl)
    }

    override fun onInsertPromoClicked() {
        mPresenter.detachView()
    }

    override fun showVehicleTypeToggle(drawable: Drawable?, label: String) = with(binding) {
        changeVehicleTypeBtn.icon = drawable
        changeVehicleTypeBtn.text = label
    }

    override fun getLayoutResId() = R.layout.fragment_discount

    override fun setupViews() = with(mPresenter) {
        // Router and view are bound before loadDiscounts, because its callbacks reach the fragment
        // through the presenter's view.
        setRouter(this@DiscountFragment)
        bindView(this@DiscountFragment)

        (arguments?.get("vehicleType") as? VehicleType)
                ?.takeIf { it == VehicleType.SCOOTER || it == VehicleType.CAR }
                ?.also { type ->
                    vehicleType = type
                    // Only SCOOTER or CAR from the arguments fixes the type and hides the toggle;
                    // a null or other value keeps the presenter's current type and the toggle.
                    mPresenter.view?.hideChangeVehicleTypeButton()
                }

        loadDiscounts()

        analyticsManager.trackScreen()

        // The insert-promo button opens the discount code screen through the same method as the
        // router callback.
        binding.insertPromoCodeBtn.setOnClickListener { onDiscountsLoaded() }
        binding.discountFreeRidesBtn.setOnClickListener {
            loadDiscounts()
        }
        binding.changeVehicleTypeBtn.setOnClickListener {
            // The type flips between CAR and SCOOTER, and any other current value becomes CAR; for
            // example, SCOOTER becomes CAR, and the list is then reloaded for CAR.
            vehicleType = if (vehicleType == VehicleType.CAR) VehicleType.SCOOTER else VehicleType.CAR
            loadDiscounts()
        }

    }

    override fun clearViews() {

    }

}
