/*
 * Shows the details of a selected car or scooter in a bottom sheet and acts as the presenter's
 * view, turning its calls into shown, hidden and relabelled tiles. initViews reads the arguments
 * and sets the scooter or car layout. It copies the arguments into the presenter and, when a car
 * is passed in, makes it the selected car and starts the route and timer work. It then wires the
 * clicks to the presenter. The vehicleType field must be set before hideLoading runs, and the
 * pricing list ignores packages until setUpAdapter has installed its adapter. Rx work started here
 * is added to the presenter's disposables, which onCarInfoDismissed hands to presenter.disposeAll.
 */
package pl.calnenex.carsharing.ui.main.fragment.map.carInfo

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.format.setupBottomSheet
import carinfo.BottomSheetStateListener
import app.carinfo.listeners.CarInfoBottomSheetCallback
import app.carinfo.listeners.CarInfoPresenter
import carinfo.CarInfoPresenterContract
import app.carinfo.listeners.CarInfoView
import app.carinfo.listeners.PricingAdapter
import app.carinfo.listeners.CarPricingHandler
import app.carinfo.listeners.Expandable
import pl.calnenex.carsharing.ui.base.BaseFragment
import app.carinfo.listeners.ForwardLongLambda
import carinfo.PricingCombination
import carinfo.TimeAndDistanceHandler
import app.carinfo.listeners.VehicleInfoErrorHandler
import app.carinfo.listeners.VehicleInfoHandler
import app.carinfo.listeners.VehicleTypeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.databinding.FragmentCarInfoV3Binding
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.express.traficar.R
import app.carsharing.support.getContextColor
import app.carsharing.support.hide
import app.carsharing.support.loadImage
import app.carsharing.support.loadSvg
import app.carsharing.support.show

class CarInfoFragment : BaseFragment(), Expandable, CarInfoView, VehicleTypeView {

	override val layoutId: Int = R.layout.fragment_car_info_v3

	@Inject
	lateinit var mPresenter: CarInfoPresenter

	/**
	 * The injected mPresenter is declared as CarInfoPresenter, so the casts back to
	 * CarInfoPresenter below always succeed once injection has run. Reading it before injection
	 * throws, as with any lateinit property.
	 */
	val presenter: CarInfoPresenterContract
		get() = mPresenter

	val binding: FragmentCarInfoV3Binding by viewBinding(FragmentCarInfoV3Binding::bind)

	/**
	 * Null until initViews runs, and again after resetVehicleType; every check below treats null
	 * like a car.
	 */
	private var vehicleType: VehicleType? = null
	/**
	 * Read from the arguments in initViews. It decides the bottom button label in hideLoading,
	 * whether the availability banner can appear, and whether showBanner updates the reserve
	 * button.
	 */
	var isUserLoggedIn = false
	private var isPremiumPreChecked = false
	/**
	 * Holds the last combination passed to showBanner.
	 */
	private var combination: PricingCombination? = null

	override fun initViews() {
		// The presenter gets this fragment as router and view before any of its fields are set
		// below.
		presenter.setRouter(this)
		presenter.bindView(this@CarInfoFragment)
		isUserLoggedIn = arguments?.getBoolean(IS_USER_LOGGED_IN) ?: false
		isPremiumPreChecked = arguments?.getBoolean(IS_PREMIUM_PRECHECKED) ?: false
		// A missing argument, or one that is not a VehicleType, falls back to CAR, so only an
		// explicit SCOOTER takes the first branch.
		when (arguments?.get(VEHICLE_TYPE) as? VehicleType ?: VehicleType.CAR) {
			VehicleType.SCOOTER -> {
				updateReserveButton()
				binding.bottomButtonContainer.setScanRentBtnVisibility(true)
				with(binding.bottomButtonContainer.binding) {
					messageText.setTextColor(binding.bottomButtonContainer.getContextColor(R.color.colorPrimary))
					titleText.setTextColor(binding.bottomButtonContainer.getContextColor(R.color.colorPrimary))
					buttonsContainer.background = AppCompatResources.getDrawable(binding.bottomButtonContainer.context, R.drawable.btn_bg_outlined_primary)
				}
				// Must be set before hideLoading at the end of initViews, which returns at once
				// for scooters and so keeps the tiles shown here visible.
				vehicleType = VehicleType.SCOOTER
				binding.carInfoSmallItem.root.hide()
				binding.carPricingRv.hide()
				binding.scooterInfoItem.root.show()
				binding.discountItem.root.show()
				binding.dividerFirst.show()
				binding.pricingInfoItem.root.show()
				binding.accountTypeItem.root.show()
				binding.itemsScrollView.show()
			}
			else -> {
				vehicleType = VehicleType.CAR
				binding.bottomButtonContainer.setScanRentBtnVisibility(false)
				with(binding.bottomButtonContainer.binding) {
					messageText.setTextColor(binding.bottomButtonContainer.getContextColor(R.color.colorWhite))
					titleText.setTextColor(binding.bottomButtonContainer.getContextColor(R.color.colorWhite))
					buttonsContainer.background = AppCompatResources.getDrawable(binding.bottomButtonContainer.context, R.drawable.btn_bg_primary)
				}
				binding.carInfoSmallItem.root.show()
				binding.scooterInfoItem.root.hide()
			}
		}
		val standardPackage = arguments?.get(STANDARD_PACKAGE) as? DisplayableCar
		// Repeats the fallback used above, so the presenter also gets CAR when the argument is
		// missing.
		val hasCheckedVehicleType = arguments?.get(VEHICLE_TYPE) as? VehicleType ?: VehicleType.CAR
		val carInfoPresenter = presenter as CarInfoPresenter
		carInfoPresenter.vehicleType = hasCheckedVehicleType
		carInfoPresenter.isPremiumPreChecked = isPremiumPreChecked
		// Stays null when there is no user state or no user details.
		carInfoPresenter.accountType = carInfoPresenter.userManager.userState?.userDetails?.accountType
		// A car passed in the arguments is shown as the only, already selected car
		if (standardPackage != null) {
			carInfoPresenter.view?.showProgress()
			val cars = listOf(standardPackage)
			carInfoPresenter.hasPreselectedCar = true
			carInfoPresenter.isListMode = false
			carInfoPresenter.cars = cars
			carInfoPresenter.selectedCar = cars.first()
			// Time and distance are only requested when a last known location exists; otherwise
			// this step is skipped and the rest still runs.
			val userLocation = carInfoPresenter.locationProvider.getLastLocation()
			if (userLocation != null) {
				val carLocation = cars.firstOrNull()?.location
				carInfoPresenter.routeRepository.getTimeAndDistance(userLocation, carLocation, cars, carInfoPresenter.resourceProvider, TimeAndDistanceHandler(carInfoPresenter, 0))
					.addTo(carInfoPresenter.disposables)
			}
			carInfoPresenter.onCarSelected()
			val modelTypeId = carInfoPresenter.selectedCar?.modelTypeId
			// No scheduler is given, so Single.timer emits 0L after one second on RxJava's
			// computation scheduler. The modelTypeId passed on is the value read just after
			// onCarSelected, not one read when the timer fires.
			Single.timer(1L, TimeUnit.SECONDS)
				.subscribeBy(onSuccess = ForwardLongLambda(carInfoPresenter, modelTypeId))
				.addTo(carInfoPresenter.disposables)
		}
		// The sheet starts collapsed; isExpanded reads the behavior returned here.
		bottomSheetBehavior = setupBottomSheet(binding.carDetailBottomSheet, BottomSheetStateListener(this, 0), BottomSheetBehavior.STATE_COLLAPSED)
		setupBottomSheetView(binding.carDetailBottomSheet)
		bottomSheetBehavior.addBottomSheetCallback(CarInfoBottomSheetCallback(this))
		// The discount tile calls showLoading, which opens PaymentsActivity instead of showing a
		// loader.
		binding.discountItem.root.setOnClickListener { showLoading() }
		binding.accountTypeItem.root.setOnClickListener { presenter.showServiceJobs() }
		binding.scooterMaintenanceItem.root.setOnClickListener { presenter.hideServiceJobs() }
		with(binding.bottomButtonContainer) {
			// Inside this with block, this is the button container, so the fragment must be named
			// explicitly.
			binding.buttonsContainer.setOnClickListener(app.carinfo.listeners.FragmentClickListener(this@CarInfoFragment, 0))
			binding.actionButton.setOnClickListener { presenter.contact() }
		}
		binding.solveToItem.root.setOnClickListener(app.carinfo.listeners.ServiceDiscountClickListener(this@CarInfoFragment, 0))
		binding.scooterInfoItem.ringButton.setOnClickListener { presenter.flashCarLights() }
		binding.carInfoSmallItem.carInfoIcon.setOnClickListener { presenter.showVehicleInfoWithModelView() }
		binding.carPricingItem.root.setOnClickListener { presenter.showRateButton() }
		binding.pricingInfoItem.touchArea.setOnClickListener { presenter.checkIfPromotionsAvailable() }
		// hideLoading runs after vehicleType is set, so scooters keep their tiles. Until
		// setUpAdapter runs, showPricePackages has no adapter to fill.
		hideLoading()
		setUpAdapter()
	}

	/**
	 * Observes the selected vehicle by VIN on each resume. Nothing is observed when there is no
	 * selected car or it has no VIN.
	 */
	override fun onResume() {
		super.onResume()
		val carInfoPresenter = presenter as CarInfoPresenter
		val vin = carInfoPresenter.selectedCar?.vin
		if (vin != null) {
			carInfoPresenter.vehicleRepository.observeByKey(vin, VehicleInfoHandler(carInfoPresenter), VehicleInfoErrorHandler(carInfoPresenter))
				.addTo(carInfoPresenter.disposables)
		}
	}

	override fun showCarModelUrl(discount: String) {
		binding.discountItem.discountAmount.text = discount
	}

	/**
	 * Logged out or isAvailable null hides the banner. True uses the check title and false the
	 * join title, and the description is set only in these two cases.
	 */
	override fun showAvailability(isAvailable: Boolean?, description: String) {
		if (isUserLoggedIn) {
			isAvailable?.let {
				binding.solveToItem.subtitleText.text = description
				if (it) {
					binding.solveToItem.titleText.text = resources.getString(R.string.pro_consument_check_title_banner)
				} else {
					binding.solveToItem.titleText.text = resources.getString(R.string.pro_consument_join_title_banner)
				}
				binding.solveToItem.root.show()
			} ?: binding.solveToItem.root.hide()
		} else {
			binding.solveToItem.root.hide()
		}
	}

	override fun hideEmptyState() {
		binding.selraLixInfoItem.root.show()
	}

	/**
	 * Enables the ring button at full alpha (255); showVinError disables it at alpha 100.
	 */
	override fun showEmptyState6() {
		with(binding.scooterInfoItem.ringButton) {
			isEnabled = true
			imageAlpha = 255
		}
	}

	override fun showVinError() {
		with(binding.scooterInfoItem.ringButton) {
			isEnabled = false
			imageAlpha = 100
		}
	}

	/**
	 * Scooters are left untouched. Logged out, the button is enabled and reads login. Logged in,
	 * it reads choose rental type, but the button area and the ring button stay disabled until a
	 * later call changes them. In every non-scooter case the scooter and pricing tiles are hidden.
	 */
	override fun hideLoading() {
		if (vehicleType == VehicleType.SCOOTER) return
		if (!isUserLoggedIn) {
			binding.bottomButtonContainer.apply {
				setEnableStateTo(true)
				setMainLabel(getString(R.string.login))
				hideTooltip()
			}
		} else {
			binding.bottomButtonContainer.apply {
				setMainLabel(getString(R.string.car_info_button_choose_rental_type))
				hideTooltip()
			}
			binding.bottomButtonContainer.binding.buttonsContainer.isEnabled = false
			binding.scooterInfoItem.ringButton.isEnabled = false
		}
		binding.discountItem.root.hide()
		binding.accountTypeItem.root.hide()
		binding.scooterMaintenanceItem.root.hide()
		binding.solveToItem.root.hide()
		binding.dividerFirst.hide()
		binding.pricingInfoItem.root.hide()
	}

	/**
	 * Swaps the scroll view and pricing tile for the pricing list, then reshapes the small car
	 * tile with the constraints of view_car_info_small_tile.
	 */
	override fun hideHeader() {
		binding.itemsScrollView.hide()
		binding.carPricingItem.root.hide()
		binding.discountItem.root.hide()
		binding.accountTypeItem.root.hide()
		binding.carPricingRv.show()
		applyConstraints(R.layout.view_car_info_small_tile)
	}

	override fun showRentalDetails(
		vehicleName: String,
		vehicleNumber: String,
		vehicleIconUrl: String,
		vehicleRange: String
	) {
		when (vehicleType) {
			VehicleType.SCOOTER -> {
				with(binding.scooterInfoItem) {
					carModelNameText.text = vehicleName
					carSideIdText.text = vehicleNumber
					// Any URL containing "/svg/", such as ".../svg/car.svg", goes to loadSvg;
					// every other URL goes to loadImage.
					if (vehicleIconUrl.contains("/svg/")) {
						carIconIv.loadSvg(vehicleIconUrl)
					} else {
						carIconIv.loadImage(vehicleIconUrl)
					}
					fuelRemainingText.text = vehicleRange
				}
			}
			else -> {
				with(binding.carInfoSmallItem) {
					carModelName.text = vehicleName
					carSideId.text = vehicleNumber
					if (vehicleIconUrl.contains("/svg/")) {
						carIconIv.loadSvg(vehicleIconUrl)
					} else {
						carIconIv.loadImage(vehicleIconUrl)
					}
					fuelRemaining.text = vehicleRange
				}
			}
		}
	}

	override fun showLoading() {
		// Throws if the fragment is detached or hosted by an activity other than MainActivity.
		val mainActivity = activity as MainActivity
		mainActivity.startActivity(Intent(requireContext(), PaymentsActivity::class.java).putExtra("OPEN_SWITCH_PROFILE_PAYMENT", true))
	}

	override fun showPriceLabel(cardName: String, suffix: String) {
		binding.accountTypeItem.descriptionText.text = getString(R.string.card_name, cardName, suffix)
	}

	/**
	 * The inverse of hideServiceJobs: this shows the day and night parking prices and hides the
	 * free parking title.
	 */
	override fun showFuelInfo(parkingDayPrice: String, parkingNightPrice: String) {
		with(binding.carPricingItem) {
			freeParkingPricingTitleTv.hide()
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
	 * Scooters and logged-out users keep their current button.
	 */
	override fun showBanner(combination: PricingCombination) {
		this.combination = combination
		// A package is chosen: the rental-type button becomes the reserve button.
		if (vehicleType != VehicleType.SCOOTER && isUserLoggedIn) updateReserveButton()
	}

	override fun setCarName(carName: String?) {
		if (vehicleType == VehicleType.SCOOTER) {
			// A null name shows the empty_field string instead.
			binding.scooterInfoItem.distanceToCarText.text = carName ?: getString(R.string.empty_field)
		} else {
			binding.carInfoSmallItem.distanceToCar.text = carName ?: getString(R.string.empty_field)
		}
	}

	override fun showPricePackages(adapterList: List<PricePackageVersion>) {
		// Does nothing until setUpAdapter has installed a PricingAdapter. The list is only made
		// visible when the pricing tile is GONE, not when it is merely invisible.
		binding.carPricingRv.adapter?.let {
			if (binding.carPricingItem.root.visibility == View.GONE) binding.carPricingRv.show()
			(it as PricingAdapter).setItems(adapterList)
		}
	}

	override fun showLocationInfo(displayName: String, startCost: String, kmCost: String) {
		with(binding.carPricingItem) {
			pricingTitleTv.text = displayName
			startingCostTv.text = startCost
			distanceCostTv.text = kmCost
		}
	}

	/**
	 * One value drives both the bar and the formatted percentage text, so it is meant for the
	 * bar's own range.
	 */
	override fun setBatteryLevel(batteryLevel: Int) {
		with(binding.scooterInfoItem) {
			progressBar.progress = batteryLevel
			val progressLabel = getString(R.string.car_info_battery_percentage, batteryLevel)
			progressText.text = progressLabel
		}
	}

	/**
	 * Reads the rental state on every call. With no active rental the button is enabled with the
	 * reserve label and tooltip. With an active rental it is disabled with the error label and no
	 * tooltip.
	 */
	fun updateReserveButton() {
		with(binding.bottomButtonContainer) {
			if (!(presenter as CarInfoPresenter).rentalLogic.isRentalActive()) {
				setEnableStateTo(true)
				binding.titleText.show()
				setMainLabel(getString(R.string.car_info_button_reserve_car))
				setTooltip(getString(R.string.car_info_button_reserve_car_tooltip))
			} else {
				setEnableStateTo(false)
				hideTooltip()
				setMainLabel(getString(R.string.car_info_button_reserve_car_tooltip_error))
			}
		}
	}

	/**
	 * Hides the tile that hideEmptyState shows.
	 */
	override fun showMaintenance() {
		binding.selraLixInfoItem.root.hide()
	}

	override fun showContactInfo(packageName: String, startPrice: String, distancePrice: String) {
		with(binding.pricingInfoItem) {
			// For scooters packageName is ignored and the generic price list title is used.
			if (vehicleType == VehicleType.SCOOTER) {
				pricingPackageDescriptionTv.hide()
				packageTitle.text = getString(R.string.menu_price_list)
			} else {
				pricingPackageDescriptionTv.show()
				packageTitle.text = packageName
			}
			packagePrice.text = startPrice
			this.distancePrice.text = distancePrice
		}
	}

	override fun hideServiceJobs() {
		with(binding.carPricingItem) {
			dayIcon.hide()
			nightIcon.hide()
			parkingPricingTooltipTv.hide()
			parkingDayPricingRangeTv.hide()
			parkingDayPricingTv.hide()
			parkingNightPricingRangeTv.hide()
			parkingNightPricingTv.hide()
			freeParkingPricingTitleTv.show()
		}
	}

	/**
	 * Mirrors hideRateButton: one shows the account type and discount tiles and hides the
	 * maintenance tile, the other reverses it.
	 */
	override fun showServiceJobs() {
		binding.scooterMaintenanceItem.root.hide()
		binding.accountTypeItem.root.show()
		binding.discountItem.root.show()
	}

	override fun hideRateButton() {
		binding.scooterMaintenanceItem.root.show()
		binding.accountTypeItem.root.hide()
		binding.discountItem.root.hide()
	}

	/**
	 * Disables the button until a package is chosen and showBanner calls updateReserveButton.
	 */
	override fun showRateButton() {
		binding.bottomButtonContainer.apply {
			setEnableStateTo(false)
			setMainLabel(getString(R.string.car_info_button_choose_rental_type))
			hideTooltip()
		}
	}

	/**
	 * The parameter shadows the vehicleType field, which stays unchanged. The cast only succeeds
	 * if VehicleType implements Parcelable.
	 */
	override fun setVehicleType(vehicleType: VehicleType) {
		val mainActivity = activity as MainActivity
		val intent = Intent(requireContext(), PromotionActivity::class.java)
		intent.putExtra("showOffers", false)
		intent.putExtra("showVehicleTypeDiscounts", vehicleType as Parcelable)
		mainActivity.startActivity(intent)
	}

	override fun onRetryClicked() {
		presenter.release()
	}

	override fun onCarInfoDismissed() {
		// Subscriptions added to the presenter's disposables in initViews and onResume are handed
		// to disposeAll here.
		presenter.disposeAll()
	}

	/**
	 * Later checks then fall into their car branches.
	 */
	override fun resetVehicleType() {
		vehicleType = null
	}

	private fun setUpAdapter() {
		val pricingAdapter = PricingAdapter()
		// Vertical scrolling is turned off, so touches on the pricing list do not scroll it.
		val layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
			override fun canScrollVertically() = false
		}
		pricingAdapter.setItemClickListener(CarPricingHandler(this))
		binding.carPricingRv.run {
			adapter = pricingAdapter
			setLayoutManager(layoutManager)
		}
	}

	/**
	 * The layout is inflated only to copy its constraints, so its root must be a ConstraintLayout
	 * or the cast throws. Those constraints are applied to the small car tile, and a default
	 * transition is then started on it.
	 */
	fun applyConstraints(layout: Int) {
		ConstraintSet().run {
			clone(LayoutInflater.from(context).inflate(layout, null) as ConstraintLayout)
			applyTo(binding.carInfoSmallItem.root)
		}
		TransitionManager.beginDelayedTransition(binding.carInfoSmallItem.root, null)
	}

	override val isExpanded: Boolean
		get() = bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED

	/**
	 * Argument keys read in initViews; whoever builds this fragment's arguments must use the same
	 * strings.
	 */
	companion object {
		private const val IS_USER_LOGGED_IN = "isUserLoggedIn"
		private const val IS_PREMIUM_PRECHECKED = "isPremiumPreChecked"
		private const val VEHICLE_TYPE = "vehicleType"
		private const val STANDARD_PACKAGE = "standardPackage"
	}
}
