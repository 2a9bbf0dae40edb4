/*
 * Drives a bottom-sheet car card: a pager of cars, a price list with an expandable waiting-price
 * section, two action buttons, a discount button and a banner with its own button. The fragment is
 * a passive view for CarInfoPresenter: setupListeners attaches it as both view and selection view,
 * then sends every click to the presenter, which calls the view methods below to change the
 * screen. showCars installs the injected adapter on the pager, and showCarList later reaches that
 * adapter again through the pager. isExpanded reads the behaviour that setupListeners assigns, so
 * setupListeners must run first.
 */
package pl.calnenex.carsharing.ui.main.fragment.map.car

import android.app.AlertDialog
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior

import javax.inject.Inject

import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.prices.PaidReservationData
import pl.calnenex.carsharing.data.common.CarItem
import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import pl.calnenex.carsharing.databinding.ContainerPriceListBinding
import pl.calnenex.carsharing.databinding.FragmentCarInfoBinding
import pl.calnenex.carsharing.databinding.FragmentCarSelectionBarBinding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.util.adapters.CarInfoAdapter
import pl.express.traficar.R

import app.format.setupBottomSheet

import carinfo.BaseCarInfoFragment
import carinfo.CarClickListener
import carinfo.CarInfoPresenter
import carinfo.CarInfoSheetCallback
import carinfo.CarInfoSheetListener
import carinfo.CarInfoView
import carinfo.CarPageChangeCallback
import carinfo.CarSelectionView
import carinfo.ProBannerButtonListener

import common.ActionButtonsView

import app.carsharing.support.hide
import app.carsharing.support.show

import failure.Failure

import mainscreen.MainPresenter

import reservation.ExtendReservationDialog

import text.toStyledText

import app.maintenance.viewBinding

class CarInfoFragment : BaseCarInfoFragment(), CarInfoView, CarSelectionView, ActionButtonsView {

    /**
     * Receives this fragment through attachView and attachSelectionView; the click handlers, page
     * and sheet callbacks and dialogs all report to it.
     */
    @Inject
    lateinit var mPresenter: CarInfoPresenter

    /**
     * showCarList casts the pager's adapter back to this type, so it depends on showCars having
     * installed this adapter first.
     */
    @Inject
    lateinit var carInfoAdapter: CarInfoAdapter

    override val layoutResId = R.layout.fragment_car_info

    val binding: FragmentCarInfoBinding by viewBinding(FragmentCarInfoBinding::bind)
    /**
     * The price list and the selection bar are bound separately from the main binding, and their
     * views are reached only through these two bindings.
     */
    val priceListBinding: ContainerPriceListBinding by viewBinding(ContainerPriceListBinding::bind)
    val carSelectionBinding: FragmentCarSelectionBarBinding by viewBinding(FragmentCarSelectionBarBinding::bind)


    /**
     * Lazy, so the context is read only when a discount is first shown; the same Animation is
     * reused for each later discount.
     */
    private val scaleUpAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.scale_up)
    }

    override fun setupListeners() {
        // The view is attached before any listener exists, so the presenter can already call back
        // when the first click or sheet event arrives.
        mPresenter.attachView(this)
        mPresenter.attachSelectionView(this)

        // The result replaces the inherited bottomSheetBehavior, which isExpanded and the sheet
        // callback registration below rely on.
        bottomSheetBehavior = setupBottomSheet(binding.carDetailBottomSheet, CarInfoSheetListener(this), 4)

        with(priceListBinding) {
            priceHolder.setOnClickListener { mPresenter.onPriceHolderClicked() }
        }
        bottomSheetBehavior.s(CarInfoSheetCallback(this))
        binding.carInfoButtonRight.setOnClickListener { mPresenter.onRightButtonClicked() }
        binding.carInfoButtonLeft.setOnClickListener { mPresenter.onLeftButtonClicked() }

        binding.solveToBanner.setButtonListener(ProBannerButtonListener(this))
        binding.solveToButton.setOnClickListener { mPresenter.onProButtonClicked() }
    }

    /**
     * Failures go to the host activity's presenter; the casts require the host to be MainActivity
     * and its presenter to be MainPresenter, or a ClassCastException is thrown.
     */
    override fun showFailure(failure: Failure) {
        ((activity as MainActivity).providePresenter() as MainPresenter).handleFailure(failure)
    }

    /**
     * The presenter hears only of a real collapsed-to-expanded change; a call while already open
     * does nothing, so it is notified once per opening.
     */
    override fun expandWaitPrices() {
        priceListBinding.priceWaitExpandableEl.run {
            if (!isExpanded()) {
                setExpanded(true, true)
                mPresenter.onWaitPricesExpanded()
            }
        }
    }

    /**
     * Unlike expandWaitPrices, toggling never notifies the presenter.
     */
    override fun toggleWaitPrices() {
        priceListBinding.priceWaitExpandableEl.run {
            if (isExpanded()) {
                setExpanded(false, true)
            } else {
                setExpanded(true, true)
            }
        }
    }

    /**
     * Collapses without animation, so the section is closed at once.
     */
    override fun collapseWaitPriceViewsNoAnimation() {
        priceListBinding.priceWaitExpandableEl.run {
            setExpanded(false, false)
            if (isExpanded()) setExpanded(false, false)
        }
    }

    override fun disableButtons() {
        binding.carInfoButtonLeft.isEnabled = false
        binding.carInfoButtonRight.isEnabled = false
    }

    override fun enableButtons() {
        binding.carInfoButtonLeft.isEnabled = true
        binding.carInfoButtonRight.isEnabled = true
    }

    override fun showSwipeCounter(counter: String) {
        carSelectionBinding.carInfoSelectionCounter.text = getString(R.string.price_list_swipe, counter)
    }

    /**
     * Only the fully expanded state counts; collapsed, half-expanded, dragging or settling all
     * return false.
     */
    override fun isExpanded(): Boolean = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

    /**
     * The close button has an empty listener, so pressing it only dismisses the dialog.
     */
    override fun showMessage(comment: String) {
        AlertDialog.Builder(activity, R.style.DialogBlackText)
            .setMessage(comment)
            .setPositiveButton(R.string.close) { _, _ -> }
            .create()
            .show()
    }

    /**
     * The dialog gets the price data in its arguments and a method reference to the presenter, so
     * its start action goes straight to onStartPaidReservationClicked.
     */
    override fun showExtendReservationDialog(data: PaidReservationData) {
        ExtendReservationDialog().apply {
            arguments = bundleOf("EXTEND_RESERVATION_PRICE" to data)
            onStartPaidReservation = this@CarInfoFragment.mPresenter::onStartPaidReservationClicked
        }.run {
            show(this@CarInfoFragment.childFragmentManager, "EXTEND_RESERVATION_DIALOG")
        }
    }

    override fun showPremiumCarView() =
        binding.selraLixView.show()

    override fun hidePremiumCarView() =
        binding.selraLixView.hide()

    /**
     * Each call sets the click listener and the adapter and registers one more page-change
     * callback, and hides the discount button before the presenter receives the cars.
     */
    override fun showCars(cars: List<DisplayableCar>, animate: Boolean) {
        binding.carInfoSliderVp.apply {
            carInfoAdapter.onCarClickListener = CarClickListener(this@CarInfoFragment)
            adapter = carInfoAdapter
            registerOnPageChangeCallback(CarPageChangeCallback(this@CarInfoFragment))
        }

        binding.carInfoActiveDiscountBtn.hide()
        onCarAdapterSet()
        mPresenter.setCars(cars, animate)
    }

    /**
     * The pager jumps to page 0 without animation and reports that index to the presenter before
     * the new items are set on the adapter.
     */
    override fun showCarList(carItems: List<CarItem>) {
        binding.carInfoSliderVp.apply {
            setCurrentItem(0, false)
            mPresenter.onCarSelected(currentItem)
        }.run {
            (adapter as CarInfoAdapter).setItems(carItems)
        }
        // The counter group appears only for two or more cars; one car or an empty list hides it.
        carSelectionBinding.carInfoSelectionGroup.visibility = if (carItems.size > 1) View.VISIBLE else View.GONE
    }

    /**
     * The button text is the optional title followed by the discount. With a 10-character title
     * and discount "20%", the bold span covers 10 to 13; without a title it starts at 0, so the
     * whole text is bold.
     */
    override fun showActiveDiscount(discount: String, addDiscountTitle: Boolean) {
        binding.carInfoActiveDiscountBtn.show()
        SpannableStringBuilder().run {
            if (addDiscountTitle) append(getString(R.string.price_active_discount))

            val boldSpan = StyleSpan(Typeface.BOLD)

            val text1len = length
            append(discount)

            setSpan(
                boldSpan,
                text1len,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // SpannedString turns the builder into a fixed copy for the button.
            binding.carInfoActiveDiscountBtn.text = SpannedString(this)
        }
        // The scale-up animation plays again on every call, even if the button was already
        // visible.
        binding.carInfoActiveDiscountBtn.startAnimation(scaleUpAnimation)
    }

    override fun showActionButtons() {
        binding.carInfoButtonLeft.show()
        binding.carInfoButtonRight.show()
    }

    /**
     * Only the labels change; the clicks still go to onLeftButtonClicked and onRightButtonClicked.
     */
    override fun setMaintenanceButtonTexts() {
        binding.carInfoButtonLeft.text = getString(R.string.car_maintenance_show_comment)
        binding.carInfoButtonRight.text = getString(R.string.car_maintenance_start_service)
    }

    override fun setProButtonText(textResId: Int) {
        binding.solveToButton.setText(textResId)
    }

    override fun hideActionButtons() {
        binding.carInfoButtonLeft.hide()
        binding.carInfoButtonRight.hide()
    }

    override fun clearPresenter() {
        mPresenter.clear()
    }

    /**
     * Fills the "now" rows; the values are shown as given, with no formatting here.
     */
    override fun setNormalPrices(normalStartPrice: String, normalKmPrice: String, normalStopPrice: String) {
        with(priceListBinding) {
            priceStartNowField.text = normalStartPrice
            priceRoadNowField.text = normalKmPrice
            priceWaitMinuteRentalField.text = normalStopPrice
        }
    }

    override fun stopPresenter() {
        mPresenter.stop()
    }

    /**
     * Fills the 24-hour rows, the counterpart of setNormalPrices.
     */
    override fun setDailyPrices(dailyStartPrice: String, dailyKmPrice: String, dailyMinuteStopPrice: String) {
        with(priceListBinding) {
            priceStart24Field.text = dailyStartPrice
            priceRoad24Field.text = dailyKmPrice
            priceWaitDayRentalField.text = dailyMinuteStopPrice
        }
    }

    /**
     * DEFAULT entries are dropped into a new list, leaving the argument unchanged; if all of them
     * are DEFAULT the banner gets an empty list.
     */
    override fun setProServices(list: ArrayList<SolveToServiceType>) {
        binding.solveToBanner.setupServices(list.filterTo(arrayListOf()) {
            it != SolveToServiceType.DEFAULT
        })
    }

    /**
     * A null isPro hides both the banner and its button. True or false shows both, then picks the
     * action and title texts: "check" and the subscribed title, or "join" and the other title. The
     * presenter hears of the banner only after this setup is done.
     */
    override fun bindProBanner(isPro: Boolean?, expirationDate: Double?) {
        isPro?.let { isSubscribed ->
            binding.solveToBanner.show()
            binding.solveToButton.show()
            // The expiration date is passed on as given, null included.
            binding.solveToBanner.setupDescription(expirationDate)
            binding.solveToBanner.apply {
                if (isSubscribed) {
                    (bannerBinding.bannerAction as Button).text = resources.getString(R.string.check)
                    bannerBinding.title.text = resources.getString(R.string.pro_header_title_banner).toStyledText()
                } else {
                    (bannerBinding.bannerAction as Button).text = resources.getString(R.string.join)
                    bannerBinding.title.text = resources.getString(R.string.pro_header_title_banner_to).toStyledText()
                }
            }
            (binding.solveToBanner.bannerBinding.services as RecyclerView)
                .updateLayoutParams<ConstraintLayout.LayoutParams> {
                    E = 0.25f
                }
            mPresenter.onProBannerShown(isSubscribed)
        } ?: run {
            binding.solveToBanner.hide()
            binding.solveToButton.hide()
        }
    }
}
