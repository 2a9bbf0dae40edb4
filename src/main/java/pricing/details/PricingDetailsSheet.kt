/*
 * Shows a bottom sheet with one price package's start, distance and stop prices, worded for either
 * a scooter or any other vehicle type. setupView binds the injected presenter to this sheet and
 * configures the sheet. It then reads the package and vehicle type from the fragment arguments.
 * Last, it routes the show-or-hide decision back to this same object through the presenter's view
 * reference.
 */
package pricing.details

import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.setupBottomSheet
import app.history.RatingClickListener
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.databinding.FragmentPricingDetailsBottomSheetBinding
import pl.express.traficar.R

@AndroidEntryPoint
class PricingDetailsSheet : PricingDetailsSheetBase(), PricingDetailsView, NavigationRouter {

    @Inject
    lateinit var mPresenter: PricingPresenter

    val binding by viewBinding(FragmentPricingDetailsBottomSheetBinding::bind)

    var standardPackage: PricePackageVersion? = null
    /**
     * Read by showPricingPackage to pick the wording: null or any non-scooter type gets the car
     * wording.
     */
    var vehicleType: VehicleType? = null

    override val layoutId: Int = R.layout.fragment_pricing_details_bottom_sheet

    override fun setupView() {
        // Must run before the package lookup below, because that step calls through
        // mPresenter.view, which would otherwise be null and skip both show and hide.
        mPresenter.bindView(this)
        mPresenter.setRouter(this)
        // The sheet is set to open expanded and cannot be hidden or dragged by the user.
        bottomSheetBehavior = setupBottomSheet(binding.pricingDetailsBottomSheet).apply {
            isHideable = false
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        setupBottomSheetView(binding.pricingDetailsBottomSheet)
        // The as? cast yields null when the key is missing or holds another type, which leads to
        // the hide branch below.
        standardPackage = arguments?.get(Keys.BUNDLE_PRICING_PACKAGE) as? PricePackageVersion
        vehicleType = arguments?.get(Keys.BUNDLE_VEHICLE_TYPE) as? VehicleType
        // Without a package argument the standard package section is hidden
        standardPackage?.let {
            mPresenter.view?.showPricingPackage(it)
        } ?: run {
            mPresenter.view?.hideStandardPackage()
        }
        binding.cancelButton.setOnClickListener(RatingClickListener(this, 1))
    }

    override fun onViewStarted() {
        mPresenter.release()
    }

    override fun hideStandardPackage() {
        hide(binding.standardPackageLayout)
    }

    override fun showPricingPackage(pricingPackage: PricePackageVersion) {
        show(binding.standardPackageLayout)
        val systemVehicleType = vehicleType
        with(binding) {
            // For scooters the subtitle is hidden, though its text is still set just after.
            if(systemVehicleType == VehicleType.SCOOTER) {
                hide(standardPricingSubtitle)
            }
            standardPricingSubtitle.text =
                getString(R.string.car_rental_active_package_tittle, pricingPackage.displayName)

            // A null or blank periodHours gives the per-start text with only the start price,
            // while a value such as "24" gives the per-time text with both the start price and
            // that period.
            standardStartPriceValue.text = if(pricingPackage.periodHours.isNullOrBlank()) {
                getString(R.string.car_info_pln_per_start_detailed, pricingPackage.start)
            } else getString(R.string.car_info_pln_per_time_detailed, pricingPackage.start, pricingPackage.periodHours)

            standardDistancePrice.text = if(systemVehicleType == VehicleType.SCOOTER) {
                getString(R.string.price_list_distance_cost_scooter)
            } else getString(R.string.price_list_distance_cost_car)

            // Scooters show the driving price in the per-minute format, and other types show the
            // per-kilometre price from km.
            standardDistancePriceValue.text = if(systemVehicleType == VehicleType.SCOOTER) {
                getString(R.string.car_info_pln_per_stop_minute, pricingPackage.driving)
            } else getString(R.string.car_info_pln_per_km, pricingPackage.km)

            // Day and night stop prices use the same per-minute format for every vehicle type.
            standardHoldDayPriceValue.text =
                getString(R.string.car_info_pln_per_stop_minute, pricingPackage.stopDay)
            standardHoldNightPriceValue.text =
                getString(R.string.car_info_pln_per_stop_minute, pricingPackage.stopNight)
        }
    }

    override fun onViewDestroyed() {
    }

    /**
     * Callers must fill the arguments bundle under these keys for setupView to find the values.
     */
    companion object Keys {
        const val BUNDLE_PRICING_PACKAGE = "standardPackage"
        const val BUNDLE_VEHICLE_TYPE = "vehicleType"
    }
}
