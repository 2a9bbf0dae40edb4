/*
 * Shows a bottom-sheet screen that confirms a vehicle reservation, filled in by
 * ConfirmReservationPresenterImpl through the ReservationView callbacks. onViewReady binds the
 * presenter and router, reads the pricing package, vehicle id, type and name from the arguments,
 * and calls init, which at once pushes the title, prices and parking rows back into the view, or
 * the no-price layout when no package was passed. It then wires the two loader buttons and calls
 * fetchPackage, whose setLoading callback picks the right button label. ConfirmReservationBinder
 * builds the view binding by looking up each required view by ID and failing at once on any that
 * is absent.
 */
package app.bundle.args

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.ConfirmationHeaderBinding
import app.ui.binding.ConfirmationScreenBinding
import com.appsflyer.R as AppsFlyerR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.util.views.ViewConfirmationLoaderView
import pl.express.traficar.R

/**
 * Acts both as the presenter's view and as its router; the presenter reaches it through a
 * null-safe view reference, so calls made before bindView in onViewReady are dropped.
 */
class ConfirmReservationFragment : HiltFragmentBaseArgs(), ReservationView, NavigationRouter {

    companion object {}

    override fun getLayoutResId(): Int = R.layout.fragment_confirm_reservation

    @Inject
    lateinit var mPresenter: ConfirmReservationPresenterImpl
    
    val binding by viewBinding(ConfirmReservationBinder)

    var pricingPackage: PricePackageVersion? = null
    /**
     * Set in onViewReady; becomes 0 when arguments exist but lack the key, since Bundle.getLong
     * defaults to 0, and null only when there are no arguments at all.
     */
    var vehicleId: Long? = null
    /**
     * Starts as CAR but is overwritten with whatever the arguments hold, possibly null; the
     * presenter's init maps null back to CAR.
     */
    private var vehicleType: VehicleType? = VehicleType.CAR
    private var vehicleName: String? = null

    /**
     * The presenter must be bound before init, because init calls the view right away and those
     * calls would be skipped without a bound view.
     */
    override fun onViewReady() {
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // The sheet is fixed fully expanded: it can be neither hidden nor dragged by the user.
        bottomSheetBehavior = setupBottomSheet(binding.container)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        installInsetsListener(binding.container)
        
        val args = arguments
        // API 33 and above read the entry through PricingPackageArgs; older releases use the
        // deprecated untyped Bundle.get with a nullable cast, so a missing key yields null and a
        // value of another type throws ClassCastException.
        pricingPackage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args?.let { PricingPackageArgs.getPricingPackage(it) } as PricePackageVersion? else @Suppress("DEPRECATION") args?.get("pricingPackage") as PricePackageVersion?
        vehicleId = args?.getLong("vehicleId")
        // Same split as for the pricing package: VehicleTypeArgs on API 33 and above, the untyped
        // Bundle.get below it.
        vehicleType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args?.let { VehicleTypeArgs.getVehicleType(it) } as VehicleType? else @Suppress("DEPRECATION") args?.get("vehicleType") as VehicleType?
        vehicleName = args?.getString("vehicleName")
        // Runs after all four fields are read; vehicleId is not passed on, only the package, type
        // and name.
        mPresenter.init(pricingPackage, vehicleType, vehicleName)

        with(binding) {
            loader.leftButton.setOnClickListener(FragmentClickListener(this@ConfirmReservationFragment, 0))
            loader.rightButton.setOnClickListener(ConfirmClickListener(this@ConfirmReservationFragment, binding))
        }
        
        // fetchPackage then sets the right button label through setLoading, so both labels are set
        // by the end of onViewReady.
        binding.loader.setLeftButtonText(getString(R.string.action_back))
        mPresenter.fetchPackage()
    }
    
    override fun onStopCleanup() {}

    /**
     * Delegates to the presenter's release; onStopCleanup above does nothing.
     */
    override fun releaseResources() {
        mPresenter.release()
    }

    /**
     * Called from createPricePackage with ready-formatted strings; the package title goes to both
     * the header and the sheet title, while the starting cost and distance price go only to the
     * header.
     */
    override fun showPackageDetails(pricingPackage: String, subtitle: String, startPrice: String, km: String) {
        binding.run {
            header.selectedPricingTitleTv.text = pricingPackage
            header.selectedStartingCostTv.text = startPrice
            header.distancePriceTv.text = km
            titleText.text = pricingPackage
            subtitleText.text = subtitle
        }
    }

    /**
     * Free-stop layout: shows the free-parking title and hides the day and night parking rows,
     * icons and tooltip; showMessage does the exact inverse, and the presenter calls one of the
     * two per package.
     */
    override fun showPricing() {
        with(binding.header) {
            selectedFreeParkingPricingTitleTv.show()
            dayIcon.hide()
            nightIcon.hide()
            parkingPricingTooltipTv.hide()
            parkingDayPricingRangeTv.hide()
            parkingDayPricingTv.hide()
            parkingNightPricingRangeTv.hide()
            parkingNightPricingTv.hide()
        }
    }

    /**
     * No-package layout, chosen when init receives a null package: hides the footer, scrim and
     * whole header and replaces the priced title and subtitle with fixed strings.
     */
    override fun showConfirmation() {
        binding.footerText.hide()
        binding.scrim.hide()
        binding.header.root.hide()
        binding.titleText.text = getString(R.string.confirm_reservation_title_no_price)
        binding.subtitleText.text = getString(R.string.confirm_reservation_title_subtitle)
    }

    /**
     * Paid-parking layout: reveals the day and night rows and fills them with the formatted rates,
     * which may be the empty-field placeholder when a rate is missing.
     */
    override fun showMessage(parkingDayPrice: String, parkingNightPrice: String) {
        with(binding.header) {
            selectedFreeParkingPricingTitleTv.hide()
            dayIcon.show()
            nightIcon.show()
            parkingPricingTooltipTv.show()
            parkingDayPricingRangeTv.show()
            parkingDayPricingTv.show()
            parkingDayPricingTv.text = parkingDayPrice
            parkingNightPricingRangeTv.show()
            parkingNightPricingTv.show()
            parkingNightPricingTv.text = parkingNightPrice
        }
    }

    /**
     * Receives the presenter's dynamic tooltip, built with the start price raised to at least 10,
     * and writes it into the footer text.
     */
    override fun showError(dynamicTooltip: String) {
        binding.footerText.text = dynamicTooltip
    }

    /**
     * Only swaps the right button label: true gives the confirm text, false the confirm-and-pay
     * text; the presenter passes true when offline.
     */
    override fun setLoading(isLoading: Boolean) {
        with(binding.loader) {
            if (isLoading) setRightButtonText(getString(R.string.action_confirm))
            else setRightButtonText(getString(R.string.confirm_and_pay))
        }
    }

    /**
     * Disables both loader buttons; nothing in this class enables them again.
     */
    override fun hideLoader() {
        with(binding.loader) {
            leftButton.isEnabled = false
            rightButton.isEnabled = false
        }
    }

    /**
     * Maps an inflated root to ConfirmationScreenBinding by hand; each lookup throws a
     * NullPointerException naming the resource of the missing ID, so a layout that lacks a view
     * fails at bind time rather than on first use.
     */
    object ConfirmReservationBinder : (View) -> ConfirmationScreenBinding {
        override fun invoke(view: View): ConfirmationScreenBinding {
            fun missingView(root: View, id: Int) =
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            val bottomDivider = view.findViewById<View>(R.id.bottomDivider)
                ?: throw missingView(view, R.id.bottomDivider)
            val buttons = view.findViewById<ViewConfirmationLoaderView>(R.id.buttons)
                ?: throw missingView(view, R.id.buttons)
            val confirmReservationSheet = view.findViewById<ConstraintLayout>(R.id.confirmReservationSheet)
                ?: throw missingView(view, R.id.confirmReservationSheet)
            // The divider is only required to be present, it is not kept in the binding
            view.findViewById<View>(R.id.divider)
                ?: throw missingView(view, R.id.divider)
            // Header views are searched inside pricingInfoItem, not the whole root, so a view with
            // the same ID elsewhere does not satisfy them; pricingInfoItem is later cast to
            // ConstraintLayout as the header root, which throws if it is another type.
            val pricingInfoItem = view.findViewById<View>(R.id.pricingInfoItem)
                ?: throw missingView(view, R.id.pricingInfoItem)
            val dayIcon = pricingInfoItem.findViewById<ImageView>(R.id.dayIcon)
                ?: throw missingView(pricingInfoItem, R.id.dayIcon)
            val distancePriceTv = pricingInfoItem.findViewById<TextView>(R.id.distancePriceTv)
                ?: throw missingView(pricingInfoItem, R.id.distancePriceTv)
            val nightIcon = pricingInfoItem.findViewById<ImageView>(R.id.nightIcon)
                ?: throw missingView(pricingInfoItem, R.id.nightIcon)
            val parkingDayPricingRangeTv = pricingInfoItem.findViewById<TextView>(R.id.parkingDayPricingRangeTv)
                ?: throw missingView(pricingInfoItem, R.id.parkingDayPricingRangeTv)
            val parkingDayPricingTv = pricingInfoItem.findViewById<TextView>(R.id.parkingDayPricingTv)
                ?: throw missingView(pricingInfoItem, R.id.parkingDayPricingTv)
            val parkingNightPricingRangeTv = pricingInfoItem.findViewById<TextView>(R.id.parkingNightPricingRangeTv)
                ?: throw missingView(pricingInfoItem, R.id.parkingNightPricingRangeTv)
            val parkingNightPricingTv = pricingInfoItem.findViewById<TextView>(R.id.parkingNightPricingTv)
                ?: throw missingView(pricingInfoItem, R.id.parkingNightPricingTv)
            val parkingPricingTooltipTv = pricingInfoItem.findViewById<TextView>(R.id.parkingPricingTooltipTv)
                ?: throw missingView(pricingInfoItem, R.id.parkingPricingTooltipTv)
            val selectedFreeParkingPricingTitleTv = pricingInfoItem.findViewById<TextView>(R.id.selectedFreeParkingPricingTitleTv)
                ?: throw missingView(pricingInfoItem, R.id.selectedFreeParkingPricingTitleTv)
            val selectedPricingTitleTv = pricingInfoItem.findViewById<TextView>(R.id.selectedPricingTitleTv)
                ?: throw missingView(pricingInfoItem, R.id.selectedPricingTitleTv)
            val selectedStartingCostTv = pricingInfoItem.findViewById<TextView>(R.id.selectedStartingCostTv)
                ?: throw missingView(pricingInfoItem, R.id.selectedStartingCostTv)
            val header = ConfirmationHeaderBinding(
                dayIcon,
                nightIcon,
                distancePriceTv,
                parkingDayPricingRangeTv,
                parkingDayPricingTv,
                parkingNightPricingRangeTv,
                parkingNightPricingTv,
                parkingPricingTooltipTv,
                selectedFreeParkingPricingTitleTv,
                selectedPricingTitleTv,
                selectedStartingCostTv,
                pricingInfoItem as ConstraintLayout
            )
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
                ?: throw missingView(view, R.id.subtitle)
            val title = view.findViewById<TextView>(AppsFlyerR.id.title)
                ?: throw missingView(view, AppsFlyerR.id.title)
            val tooltip = view.findViewById<TextView>(R.id.tooltip)
                ?: throw missingView(view, R.id.tooltip)
            // The root must be a CoordinatorLayout; any other root type throws ClassCastException
            // here.
            return ConfirmationScreenBinding(
                view as CoordinatorLayout,
                bottomDivider,
                buttons,
                confirmReservationSheet,
                header,
                subtitle,
                title,
                tooltip
            )
        }
    }

}
