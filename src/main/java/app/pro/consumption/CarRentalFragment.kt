/*
 * Shows an active vehicle rental in a bottom sheet with three panels: car, scooter and business.
 * The injected presenter drives it through the RentalView and RentalNavigationView callbacks, and
 * setupViews must register the fragment with the presenter before any other call. Most show
 * methods choose their target panel from two fields: businessRental first, then vehicleType. Panel
 * and sheet heights come from dimension resources plus peekOffset. onResume starts the cost
 * subscription and the service loading, then pushes the reservation's registration number and
 * package name. onPause clears the container that holds the cost subscription.
 */
package app.pro.consumption

import pl.calnenex.carsharing.data.common.pro.SolveToServiceType
import android.content.Intent
import app.remindpassword.RemindPasswordClickListener
import app.navigation.clicks.CarActionClickListener
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import app.format.BottomSheetSetup
import app.carsharing.support.formatPrice
import app.carsharing.support.getContextColor
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.openMaps
import app.carsharing.support.setLayoutHeightFromDimen
import app.carsharing.support.setVisible
import app.carsharing.support.show
import app.quarofen.CarClosingErrorDialog
import app.maintenance.viewBinding
import app.pro.contract.ProActivityContract
import app.soldevo.CarClosedDialog
import rx.RxUtils
import app.toast.NotificationBar
import pelmetra.CarClosingDialog
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.BusinessTimeLeftObject
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.onSuccess
import app.ui.binding.FragmentCarRentalV2Binding
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.express.traficar.R
import rental.endouthotspot.EndOutHotSpotFragment
import widgets.ProServiceAdapter
import widgets.ServiceItemDecoration

/**
 * Plays both the view and the router for RentalPresenter, because setupViews passes this to
 * setView and to setRouter.
 */
class CarRentalFragment : BaseMvpFragment(), RentalView, RentalNavigationView {

    @Inject
    lateinit var mPresenter: RentalPresenter

    val binding by viewBinding(FragmentCarRentalV2Binding::bind)

    /**
     * Exposes the presenter as an EndReasonListener, so showBusinessTrip can hand its
     * onSelectedReason to the dialog as the reason callback.
     */
    fun getPresenter(): EndReasonListener = mPresenter

    override val layoutId = R.layout.fragment_car_rental_v2

    /**
     * Kept in a field so the result callback in showRelocationRequired can unregister this same
     * launcher once a result arrives.
     */
    private var proLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * Runs the padding change posted in setupViews; onDestroy removes its pending messages so they
     * cannot run after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Set only through setSuspended. When true, showTitle, showCarName, enableActionButton and
     * hideProgress act on businessRentalView and return before checking vehicleType.
     */
    var businessRental = false
    /**
     * Starts as CAR until showVehicleType changes it. SCOOTER selects the scooter panel; every
     * other type selects the car panel, except showVehicleVin, which checks CAR and CARGO
     * explicitly.
     */
    override var vehicleType: VehicleType = VehicleType.CAR
    /**
     * Makes showCarControls lay out the car panel only once; nothing in this class resets it.
     */
    var panelInitialized = false
    /**
     * Lets clearError show the closing dialog only once until showRideEnded resets this flag.
     */
    private var closingDialogShown = false

    override fun setPrivateRentalAvailable(available: Boolean) {
        binding.businessRentalView.carRentalSwitchPrivateButton.setVisible(available)
    }

    override fun setSuspended(suspended: Boolean) {
        businessRental = suspended
    }

    /**
     * Extra pixels passed with every panel and sheet height and added to every peek height;
     * nothing in this class assigns it, so it stays 0 unless set from outside.
     */
    var peekOffset = 0

    /**
     * Wires the presenter, configures the sheet and its insets, sets up the button handlers and
     * the services list, then fills placeholder texts and collapses the sheet.
     */
    override fun setupViews() {
        mPresenter.setView(this)
        mPresenter.setRouter(this)

        binding.apply {
            bottomSheetBehavior = BottomSheetSetup.setup(carRentalBottomSheet)
            // Not hideable, so the sheet can only collapse or expand; it stays draggable until
            // showRelocationPanel turns dragging off.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.isDraggable = true


            // Keep the bottom sheet above the system bars.
            val originalPadding = carRentalBottomSheet.paddingBottom
            ViewCompat.setOnApplyWindowInsetsListener(carRentalBottomSheet) { v, insets ->
                val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.updatePadding(bottom = originalPadding + systemInsets.bottom)
                // Returns the insets unconsumed, so child views still receive them.
                insets
            }


            // Must run before resetEmptyPrices, because showTitle reads businessRental to pick its
            // panel. The config flag is copied to both the presenter and this fragment.
            val ifEnable = mPresenter.config.isBusinessRental()
            mPresenter.isScooterRentalPending = ifEnable
            mPresenter.view?.setSuspended(ifEnable)


            // The suspend button pauses the ride (the pause sheet); the end button beside it ends it.
            scooterRentalPanelView.scooterSuspendButton.setOnClickListener(CarActionClickListener(this@CarRentalFragment, 1))
            // Each panel's main button calls a different presenter method: the scooter button
            // calls reserve, continue ride and the business button call showEndConfirmation, and
            // the car button calls openSettings.
            scooterRentalPanelView.carRentalCancelRentalButton.setOnClickListener {
                mPresenter.reserve()
            }
            scooterRentalPanelView.continueRideButton.setOnClickListener {
                mPresenter.showEndConfirmation()
            }
            carRentalPanelView.carRentalCancelRentalButton.setOnClickListener {
                mPresenter.openSettings()
            }
            businessRentalView.carRentalCancelRentalButton.setOnClickListener {
                mPresenter.showEndConfirmation()
            }
            businessRentalView.carRentalSwitchPrivateButton.setOnClickListener {
               RemindPasswordClickListener(this@CarRentalFragment, 1).onClick(it)
            }
            proConsumerButton.setOnClickListener {
                mPresenter.onSupportClicked()
            }
            // Shows placeholder texts until real data arrives; they go to whichever panel the
            // current flags select.
            resetEmptyPrices()

            collapseSheet()
            // Applied on a later main-thread message rather than inline, so it runs after this
            // setup pass has finished.
            handler.post {
                root.updatePadding(
                    right = resources.getDimensionPixelSize(R.dimen.elementMargin)
                )
            }
            proConsumerServices.apply {
                // Reverse layout and stackFromEnd together decide the order and the edge against
                // which the service items are placed.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true).apply {
                    stackFromEnd = true
                }

                adapter = ProServiceAdapter()
                addItemDecoration(
                    ServiceItemDecoration()
                )
            }

        }

    }


    /**
     * Shows the car panel, hides the scooter panel and sizes the sheet, once per fragment. For
     * example, if car_rental_peek_height resolves to 200 px and peekOffset is 30, the peek height
     * becomes 230.
     */
    override fun showCarControls() {
        if (panelInitialized) {
            return
        }
        binding.apply {
            carRentalPanelView.root.show()
            carRentalPanelView.root.setLayoutHeightFromDimen(R.dimen.car_rental_panel, peekOffset)

            scooterRentalPanelView.root.hide()

            carRentalBottomSheet.setLayoutHeightFromDimen(R.dimen.car_rental_height, peekOffset * 2)
            bottomSheetBehavior.peekHeight = resources.getDimension(R.dimen.car_rental_peek_height).toInt() + peekOffset

        }
        panelInitialized = true
    }


    /**
     * The continue button only matters for reservations; showScooterControls decides whether it is
     * visible.
     */
    override fun setReservationActive(reservationActive: Boolean) {
        binding.scooterRentalPanelView.continueRideButton.isEnabled = reservationActive
    }

    /**
     * Writes empty_field to the duration, distance and price fields; showMap calls it again to
     * clear the values.
     */
    fun resetEmptyPrices() {
        showDuration(getString(R.string.empty_field))
        showTitle(getString(R.string.empty_field))
        showRentalDetails(
            getString(R.string.empty_field),
            getString(R.string.empty_field),
            getString(R.string.empty_field),
            getString(R.string.empty_field)
        )
    }

    override fun showClosingError(closingError: CarClosingError) {
        CarClosingErrorDialog.newInstanceNotHold(closingError)
            .apply {
                // Dismissing this dialog restarts the rental flow through startRental(false).
                onDismiss = {
                    mPresenter.startRental(false)
                }
                // The sheet's own child manager: inside apply, childFragmentManager is the dialog's.
                showDialog(this@CarRentalFragment.childFragmentManager, "PelmeTraErrorDialog")
            }

    }

    /**
     * Same dialog as showClosingError, but dismissing it runs the caller's callback instead of
     * restarting the rental.
     */
    override fun showClosingErrorWithAction(
        closingError: CarClosingError,
        onEndRentalClick: () -> Unit
    ) {
        CarClosingErrorDialog.newInstanceNotHold(closingError)
            .apply {
                onDismiss = { onEndRentalClick() }
                showDialog(this@CarRentalFragment.childFragmentManager, "PelmeTraErrorDialog")
            }
    }

    /**
     * Informational variant built with newInstance and true. Outside an apply block,
     * childFragmentManager here is the fragment's own; showRideError delegates to this method.
     */
    override fun showClosingErrorInfo(closingError: CarClosingError) {
        CarClosingErrorDialog
            .newInstance(closingError, true)
            .showDialog(childFragmentManager, "PelmeTraErrorDialog")

    }

    /**
     * Resets the once-only flag and dismisses the dialog that clearError shows under the same tag
     * in parentFragmentManager. A fragment of another type under that tag is left alone.
     */
    override fun showRideEnded() {
        closingDialogShown = false
        parentFragmentManager.findFragmentByTag("PelmeTraDialog")
            ?.let { it as? CarClosingDialog }
            ?.dismissIfShowing()

    }

    /**
     * Repeated calls are no-ops until showRideEnded runs, so at most one CarClosingDialog is added
     * per ride end.
     */
    override fun clearError() {
        if (!closingDialogShown) {
            CarClosingDialog().show(parentFragmentManager, "PelmeTraDialog")
        }
        closingDialogShown = true
    }


    /**
     * Both the title and the value start hidden or unset; this reveals them together with the stop
     * cost.
     */
    override fun showAddress(stopCost: String) {
        binding.apply {
            carRentalStopPriceTitleTv.show()
            carRentalStopPriceTv.show()
            carRentalStopPriceTv.text = stopCost
        }
    }

    /**
     * Hands the coordinates to the openMaps extension on the fragment's context.
     */
    override fun showLocation(latitude: Double, longitude: Double) {
        requireContext().openMaps(latitude, longitude)
    }


    /**
     * For scooters only the button text changes and minutes is ignored. For other vehicles minutes
     * is formatted into the info line; for example, 15 gives the car_rental_n_min_to_prepare text
     * for 15 minutes.
     */
    override fun showPreparationTime(minutes: Int) {

        binding.apply {
            when (vehicleType) {
                VehicleType.SCOOTER -> {
                    scooterRentalPanelView.carRentalCancelRentalButton.text =
                        getString(R.string.car_rental_end_rental)
                }


                else -> {

                    carRentalPanelView.carRentalCancelRentalButton.text = getString(R.string.car_rental_cancel_rental)
                    carRentalInitialTimeInfoTextView.apply {
                        text =
                            getString(R.string.car_rental_n_min_to_prepare, minutes)
                        show()
                    }
                }
            }

        }
    }

    /**
     * Switches the button text to ending the rental, on the business panel when that flag is set
     * and on the current vehicle panel as well, then hides the preparation-time line. hidePanel
     * delegates here.
     */
    override fun showEndRental() {
        binding.apply {
            val endRentalText = getString(R.string.car_rental_end_rental)
            if (businessRental) {
                businessRentalView.carRentalCancelRentalButton.text = endRentalText
            }
            when (vehicleType) {
                VehicleType.SCOOTER -> {
                    scooterRentalPanelView.carRentalCancelRentalButton.text = endRentalText
                }

                else -> {
                    carRentalPanelView.carRentalCancelRentalButton.text = endRentalText
                }
            }
            carRentalInitialTimeInfoTextView.hide()
        }
    }

    /**
     * Fills the start, per-kilometre and hold price fields; stopPrice is accepted but not written
     * here.
     */
    override fun showRentalDetails(
        startPrice: String,
        kmPrice: String,
        stopPrice: String,
        holdPrice: String
    ) {
        binding.apply {
            carRentalStartPrice.text = startPrice
            carRentalKmPrice.text = kmPrice
            carRentalHoldPriceTv.text = holdPrice
        }
    }

    /**
     * With no price or no services, the services block is hidden and a non-business, non-scooter
     * sheet returns to its base height. Otherwise such a sheet grows to the with_solveto
     * dimensions and shows the block. The pair holds string resource IDs: the first is the button
     * text, the second the HTML title.
     */
    override fun showPriceDetails(
        hasActiveProgram: Pair<Int, Int>,
        price: Double?,
        services: List<SolveToServiceType>
    ) {
        binding.apply {

            if (price == null || services.isEmpty()) {
                proConsumerContainer.hide()
                if (!businessRental && vehicleType != VehicleType.SCOOTER) {
                    bottomSheetBehavior.peekHeight =
                        resources.getDimension(R.dimen.car_rental_peek_height).toInt() + peekOffset
                    carRentalBottomSheet.setLayoutHeightFromDimen(
                        R.dimen.car_rental_height,
                        peekOffset * 2
                    )
                }
                return

            }
            // For business or scooter rentals the block's visibility and the sheet size are left
            // as they are, though the texts and items below are still filled.
            if (!businessRental && vehicleType != VehicleType.SCOOTER) {
                bottomSheetBehavior.peekHeight =
                    resources.getDimension(R.dimen.car_rental_peek_height_with_solveto)
                        .toInt() + peekOffset
                proConsumerContainer.show()
                carRentalBottomSheet.setLayoutHeightFromDimen(
                    R.dimen.car_rental_height_with_solveto,
                    peekOffset * 2
                )
            }

            proConsumerButton.text =
                resources.getString(hasActiveProgram.first)
            proConsumerTitle.text = HtmlCompat.fromHtml(
                resources.getString(hasActiveProgram.second),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            val priceText = formatPrice(price)
            proConsumerSubtitle.text =
                HtmlCompat.fromHtml(
                    resources.getString(R.string.pre_header_subtitle, priceText),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            (proConsumerServices.adapter as? ProServiceAdapter?)?.setItems(
                services.toList()
            )

        }


    }

    /**
     * Only hides the badge that showLoading shows.
     */
    override fun showSupport() {
        binding.proConsumerBadge.hide()
    }

    /**
     * Swaps in the scooter panel at base height and relabels the distance price for scooters. A
     * reservation shows only the continue button; an active ride shows the suspend and end buttons
     * instead.
     */
    override fun showScooterControls(isReservation: Boolean) {
        bottomSheetBehavior.peekHeight =
            resources.getDimension(R.dimen.car_rental_peek_height).toInt() + peekOffset
        binding.apply {
            carRentalPanelView.root.hide()
            scooterRentalPanelView.root.show()
            scooterRentalPanelView.root.setLayoutHeightFromDimen(R.dimen.car_rental_panel, peekOffset)
            carRentalBottomSheet.setLayoutHeightFromDimen(R.dimen.car_rental_height, peekOffset * 2)

            carRentalKmPriceTitle.text = getString(R.string.price_list_distance_cost_scooter)
            scooterRentalPanelView.scooterSuspendButton.isVisible = isReservation.not()
            scooterRentalPanelView.carRentalCancelRentalButton.isVisible = isReservation.not()
            scooterRentalPanelView.continueRideButton.isVisible = isReservation

        }

    }

    /**
     * The package name always goes to the sheet's active-package text. The return inside apply
     * exits the whole method, so only cars and cargo vehicles also get the panel heading.
     */
    override fun showVehicleVin(packageName: String) {

        binding.apply {
            carRentalActivePackageTv.text = packageName
            if (vehicleType != VehicleType.CAR && vehicleType != VehicleType.CARGO) {
                return
            }
            carRentalPanelView.carRentalActivePackageMainTv.text =
                getString(R.string.car_rental_active_package_tittle, packageName)
        }
    }

    /**
     * Writes the timer text to the scooter or car panel; the business panel's timer is set by
     * showBusinessTimeLeft.
     */
    override fun showPlate(time: String) {
        binding.apply {
            when (vehicleType) {
                VehicleType.SCOOTER -> {
                    scooterRentalPanelView.carRentalRentalTimerTv.text = time
                }

                else -> {
                    carRentalPanelView.carRentalRentalTimerTv.text = time
                }
            }

        }
    }


    /**
     * Formats period into the start-price title.
     */
    override fun showError(period: String) {
        binding.carRentalStartPriceTitle.text = getString(R.string.car_rental_dynamic_price, period)
    }

    /**
     * Replaces the car panel with the business panel, resizes the sheet to the business dimensions
     * and fixes it in place by turning dragging off.
     */
    override fun showRelocationPanel() {
        binding.apply {
            carRentalPanelView.root.hide()
            businessRentalView.root.show()


            businessRentalView.root.setLayoutHeightFromDimen(
                R.dimen.business_rental_panel,
                peekOffset
            )

            carRentalBottomSheet.setLayoutHeightFromDimen(R.dimen.business_rental_height, peekOffset * 2)

            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.peekHeight =
                resources.getDimension(R.dimen.business_rental_peek_height)
                    .toInt() + peekOffset
        }
    }

    /**
     * Opens ProActivity with OPEN_WARNING set. On success the presenter's reservation flag is
     * cleared, and the launcher is unregistered whatever the result.
     */
    override fun showRelocationRequired() {
        val intent = Intent(requireContext(), ProActivity::class.java).apply {
            putExtra("OPEN_WARNING", true)
        }
        proLauncher = launchForResult(
            intent,
            ProActivityContract()
        ) { result ->
            result.onSuccess {
                mPresenter.onReservationFlagChanged(false)
            }
            proLauncher?.unregister()
        }
    }


    /**
     * Writes the distance text to the business panel when that flag is set, otherwise to the panel
     * for the current vehicle type.
     */
    override fun showTitle(length: String) {

        binding.apply {
            if (businessRental) {
                businessRentalView.carRentalDistanceTextView.text = length
            } else {
                when (vehicleType) {
                    VehicleType.SCOOTER -> {
                        scooterRentalPanelView.carRentalDistanceTextView.text = length
                    }

                    else -> {
                        carRentalPanelView.carRentalDistanceTextView.text = length
                    }
                }
            }
        }
    }

    /**
     * Routes by vehicle type only; the business flag is not checked here.
     */
    override fun showDuration(price: String) {
        binding.apply {
            when (vehicleType) {
                VehicleType.SCOOTER -> {
                    scooterRentalPanelView.carRentalPriceTextView.text = price
                }

                else -> {
                    carRentalPanelView.carRentalPriceTextView.text = price
                }
            }
        }
    }

    /**
     * Uses the vehicleType parameter, which shadows the property, so the dialog gets the caller's
     * type rather than the stored one.
     */
    override fun showReservationStatus(reservationId: Long?, vehicleType: VehicleType) {
        CarClosedDialog.newInstance(
            reservationId,
            vehicleType
        ).showFragment(parentFragmentManager, "CarClosedDialog")
    }


    /**
     * Reveals the package date title and value together with the text.
     */
    override fun showPrice(packageDate: String) {
        binding.apply {
            carRentalPackageDateTitleTv.show()
            carRentalPackageDateTv.show()
            carRentalPackageDateTv.text = packageDate
        }
    }

    /**
     * Only the exceeded case changes the timer colour and shows the icon; a later call with a
     * non-exceeded value leaves both as they were.
     */
    override fun showBusinessTimeLeft(timeLeft: BusinessTimeLeftObject?) {

        binding.businessRentalView.apply {

            if (timeLeft?.isTimeExceeded == true) {
                carRentalRentalTimerTv.setTextColor(carRentalRentalTimerTv.getContextColor(R.color.time_exceeded))
                timeExceededIcon.show()
            }

            // A null timeLeft or formattedTime shows empty_field in both lines; the first element
            // fills the timer and the second the package line.
            carRentalRentalTimerTv.text = timeLeft?.formattedTime?.first ?: getString(R.string.empty_field)
            carRentalActivePackageMainTv.text = timeLeft?.formattedTime?.second ?: getString(R.string.empty_field)
        }
    }

    /**
     * Opens the hot-zone dialog in its after-ride mode and sends the chosen reason to the
     * presenter.
     */
    override fun showBusinessTrip() {
        EndOutHotSpotFragment().apply {
            arguments = bundleOf("AFTER_RIDE" to true)
            reasonCallback = getPresenter()::onSelectedReason
        }.show(childFragmentManager, "HotZonesDialog")

    }

    /**
     * Only hides the loading bar; showMap calls it after resetting the placeholders.
     */
    override fun showRideSummary() {
        binding.carRentalLoadingPb.hide()
    }

    override fun showMap() {
        resetEmptyPrices()
        showRideSummary()
    }

    override fun showScooterNavigation() {
        startActivity(Intent(requireContext(), ProActivity::class.java))
    }

    /**
     * Shows nothing when there is no activity, window or decor view. The balance is formatted into
     * the description, and both button handlers receive the bar itself.
     */
    override fun showBalance(balance: Double) {
        activity?.window?.decorView?.let { view ->
            NotificationBar.make(
                view,
                getString(R.string.paid_zone_title),
                getString(R.string.paid_zone_description, balance)
            ) {
                setPositiveButton(
                    getString(R.string.ok),
                    ScooterCloseHandler(this@CarRentalFragment, this)
                )
                setNegativeButton(
                    getString(R.string.cancel),
                    RetryHandler(this)
                )
            }.show()
        }
    }

    /**
     * Enables exactly one end or cancel button, checking business first, then scooter, then car;
     * hideProgress follows the same order to disable it, and showProgress3 delegates here.
     */
    override fun enableActionButton() {
        if (businessRental) {
            binding.businessRentalView.carRentalCancelRentalButton.isEnabled = true
            return
        }

        if (vehicleType == VehicleType.SCOOTER) {
            binding.scooterRentalPanelView.carRentalCancelRentalButton.isEnabled = true
            return
        }
        binding.carRentalPanelView.carRentalCancelRentalButton.isEnabled = true
    }

    override fun hideProgress() {
        if (businessRental) {
            binding.businessRentalView.carRentalCancelRentalButton.isEnabled = false
            return
        }

        if (vehicleType == VehicleType.SCOOTER) {
            binding.scooterRentalPanelView.carRentalCancelRentalButton.isEnabled = false
            return
        }
        binding.carRentalPanelView.carRentalCancelRentalButton.isEnabled = false
    }

    /**
     * Scooters get no side ID; business rentals take priority over the vehicle type.
     */
    override fun showCarName(orderNumber: String) {
        if (businessRental) {
            binding.businessRentalView.carSideIdTextView.text = orderNumber
            return
        }

        if (vehicleType != VehicleType.SCOOTER) {
            binding.carRentalPanelView.carSideIdTextView.text = orderNumber
        }
    }

    override fun showLoading() {
        binding.proConsumerBadge.show()
    }

    /**
     * Stops the shimmer placeholder and reveals the real content, on the car panel only.
     */
    override fun hideLoading() {
        binding.apply {
            carRentalPanelView.apply {
                shimmerLayout.stopShimmer()
                shimmerLayout.hide()
                mainContainer.show()
            }
        }
    }

    override fun showRideError(carClosingError: CarClosingError) = showClosingErrorInfo(carClosingError)

    override fun showProgress3() = enableActionButton()

    /**
     * Only stores the type; text already written is not moved, so call this before the show
     * methods that branch on it.
     */
    override fun showVehicleType(vehicleType: VehicleType) {
        this.vehicleType = vehicleType
    }

    override fun hidePanel() = showEndRental()

    override fun refreshData() {
        mPresenter.release()
    }

    override fun onCancelled() {
    }

    /**
     * Clears pending handler posts and resets the shared business flag, so the next setupViews
     * reads false unless something sets it again.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        mPresenter.config.setBusinessRental(false)

    }

    /**
     * Each resume adds a new cost subscription to this container and each pause clears it.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.fileRequestCache.clear()
    }


    /**
     * Refreshes the reservation, subscribes to cost updates, loads services when a VIN exists,
     * shows the registration number and first package name, then asks the presenter to check the
     * reservation.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.refreshReservation()


        // Observe predicted cost updates.
        mPresenter.rentalLogic.getPredictedReservationCost()
            .subscribe(
                CostUpdateConsumer(mPresenter),
                CostErrorConsumer.instance
            )
            .let {
                RxUtils.addTo(it, mPresenter.fileRequestCache)
            }

        mPresenter.rentalLogic.getVehicleReservation()?.vehicleVin?.also {
            mPresenter.apply {
                // Added to the presenter's disposables rather than fileRequestCache, so onPause
                // does not clear it.
                RxUtils.addTo(
                    solveToLogic.loadServices(
                        it,
                        view,
                        ServiceLoadHandler(this@apply),
                        SolveToErrorLogger(this@apply)
                    ),
                    disposables
                )
            }
        }
        mPresenter.rentalLogic.getVehicleReservation()?.regNumber?.also {
            mPresenter.view?.showCarName(it)
        }
        // Passes the first package version's display name to showVehicleVin, which writes it as
        // the active package text.
        mPresenter.rentalLogic.getVehicleReservation()?.priceList?.priceListPackageVersion?.firstOrNull()?.displayName?.also {
            mPresenter.view?.showVehicleVin(it)
        }
        mPresenter.checkReservation()
    }

    companion object
}
