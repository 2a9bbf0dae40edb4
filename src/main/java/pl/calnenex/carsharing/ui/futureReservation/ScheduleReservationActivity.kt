/*
 * Runs the scheduled-reservation flow for FutureReservationPresenter. Each view and router
 * callback from the presenter becomes a full screen through showScreen, a bottom sheet, a
 * NotificationBar, a dialog or an Intent to another activity. init makes this activity the
 * presenter's view and router and starts fetching cities. onCreate, on a fresh start only, picks
 * the first step from whichever intent extra is present. Sheets go through showSheetFragment,
 * which records them in primarySheet or secondarySheet; popSheet removes the secondary one first,
 * together with the gray-out, then the primary one, and UiEvents come back through onEvent.
 */
package pl.calnenex.carsharing.ui.futureReservation

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import app.maintenance.BaseScreenFragment
import app.maintenance.DialogHost
import app.maintenance.EventReceiver
import app.base.ReservationCallback
import app.carclass.group.CarGroupFragment
import app.cards2.SwitchProfilePaymentFragment
import app.carinfo.listeners.CarInfoFunction
import databinding.ActivityScheduleReservationBinding
import app.ui.binding.ToolbarAppBarBinding
import app.events.UiEvent
import hilt.fragment.detail.MobilityHubItemFragment
import hublocation.HubLocationFragment

import peldaza.HubLocationMapFragment
import cytador.InteractionSheetFragment
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.api.scheduleReservation.PreAuthorizationStatus
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R
import app.reservation6.PlanReservationFragment
import app.reservation.pricing.ReservationPricingFragment
import ui.activity.CitiesHandler
import ui.activity.HiltActivityBase
import ui.activity.NoOpAction
import ui.activity.NoOpCallback
import ui.activity.NoOpListener
import ui.activity.PaymentView
import ui.activity.ReservationAction
import ui.activity.ReservationView
import app.businesstrip3.CancelReservationAction as CancelClickAction
import app.businesstrip3.ReservationSummaryFragment
import app.carsharing.support.hide
import app.carsharing.support.show
import app.carsharing.support.startActivityClearTask
import app.toast.MessageType
import app.toast.NotificationBar
import ui.vehiclespot.VehicleSpotFragment
import java.time.LocalDateTime

class ScheduleReservationActivity : HiltActivityBase(), PaymentView, ReservationView, EventReceiver<UiEvent> {

    /**
     * Hilt injects this field. init writes this activity into its view and router, and most sheet
     * and dialog handlers below call back into it.
     */
    @Inject
    lateinit var mPresenter: FutureReservationPresenter

    /**
     * Sheet shown in any container other than secondaryBottomSheetContainer; popSheet removes it
     * only when no secondary sheet is tracked.
     */
    private var primarySheet: BaseScreenFragment? = null
    /**
     * Sheet shown in secondaryBottomSheetContainer; popSheet removes it first and sets this back
     * to null.
     */
    private var secondarySheet: BaseScreenFragment? = null

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be first touched from one
     * thread, normally the main one.
     */
    private val binding: ActivityScheduleReservationBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Inflates the layout and checks that every required container is present
        val view = layoutInflater.inflate(R.layout.activity_schedule_reservation, null, false)
        // missingId moves forward before each lookup so the exception names the first absent
        // container; e.g. if container exists but grayOutContentContainer does not, the message
        // names grayOutContentContainer.
        var missingId = R.id.container
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.container) != null) {
            missingId = R.id.grayOutContentContainer
            val grayOutContentContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.grayOutContentContainer)
            if (grayOutContentContainer != null) {
                missingId = R.id.secondaryBottomSheetContainer
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.secondaryBottomSheetContainer) != null) {
                    // Only the gray-out container is kept in the binding; container and
                    // secondaryBottomSheetContainer are only checked here and are later reached by
                    // their ids.
                    return@lazy ActivityScheduleReservationBinding(view as ConstraintLayout, grayOutContentContainer)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The base class receives the lazy binding, so its first call to this inflates the layout.
     */
    override fun getBinding(): ViewBinding = binding

    override fun hideLoading() = dismissLoader()

    /**
     * Shows an error bar about a missing card. The add-card button gets a PaymentMenuOpenHandler
     * built from this activity and the builder block's receiver, and the cancel button gets a
     * RetryCallback built from that receiver.
     */
    override fun showLoading() {
        NotificationBar.Builder.make(
            window.decorView,
            getString(R.string.no_card_title),
            getString(R.string.no_card_desc)
        ) {
            type = MessageType.ERROR
            setPositiveButton(
                getString(R.string.no_card_action_btn_add_card),
                PaymentMenuOpenHandler(this@ScheduleReservationActivity, this)
            )
            setNegativeButton(
                getString(R.string.action_cancel),
                RetryCallback(this)
            )
        }.show()
    }

    override fun cancelPendingTasks() {
    }

    override fun showMessage(label: String) {
        // Opens PaymentsActivity with no extras.
        startActivity(Intent(this, PaymentsActivity::class.java))
    }

    override fun showPickupHub(hubLocation: HubLocation?) {
        showScreen(
            PlanReservationFragment().apply {
                // A null hubLocation is stored as a null HUB_LOCATION value rather than left out.
                arguments = bundleOf("HUB_LOCATION" to hubLocation)
            }, getString(R.string.order_title)
        )
    }

    override fun showPreAuthorization(status: PreAuthorizationStatus) {

        // Only SUCCESS and ERROR act; every other status falls into the empty branch.
        when(status) {
            PreAuthorizationStatus.SUCCESS -> {
                dismissLoader()
                // When the overview is null, every value passed on is null. showAddress is reached
                // through mPresenter.view, which init sets to this activity, so the call ends in
                // the MainActivity intent built in showAddress.
                val reservationOverview = mPresenter.scheduleReservationLogic.getSpotOverview()
                (mPresenter.view as? PaymentView)?.showAddress(
                    reservationOverview?.vehicleModel,
                    reservationOverview?.address,
                    reservationOverview?.startDate,
                    reservationOverview?.offer,
                    reservationOverview?.price,
                    reservationOverview?.carImage
                )
            }
            PreAuthorizationStatus.ERROR -> {
                // The two click handlers send ReservationViewState.Loading and
                // ReservationViewState.Message(null) to the presenter.
                DialogHost.showDialog(
                    this,
                    getString(R.string.payment_error_retry_title),
                    getString(R.string.payment_error_retry_description),
                    buttonText = getString(R.string.action_back),
                    showButton = getString(R.string.change_payment_type),
                    onClick3 = { mPresenter.handleEvent(ReservationViewState.Loading) },
                    onClick2 = { mPresenter.handleEvent(ReservationViewState.Message(null)) },
                    icon = R.drawable.ic_failure_svg
                )
            }
            else -> {}
        }
    }

    override fun showReturnHub(hubLocation: HubLocation?) {
        // The top back-stack entry is popped first, then the same plan screen as in showPickupHub
        // is opened.
        supportFragmentManager.popBackStack()
        showScreen(
            PlanReservationFragment().apply {
                arguments = bundleOf("HUB_LOCATION" to hubLocation)
            }, getString(R.string.order_title)
        )
    }

    override fun showMapItem(mapItem: MapItem?) {
        // The map item goes into the secondary slot, so showSheetFragment shows the gray-out and
        // tracks the fragment as secondarySheet.
        showSheetFragment(
            R.id.secondaryBottomSheetContainer,
            MobilityHubItemFragment().apply {
                arguments = bundleOf("MAP_ITEM" to mapItem)
            }, "MapItemFragment"
        )
    }

    override fun showPaymentOptions(
        endReservation: Boolean,
        isAlive: Boolean,
        reservationId: Int?,
        forceRebook: Boolean?
    ) {
        // The four literal false values are positional flags of newInstance and are fixed for
        // every call from here.
        showScreen(
            ReservationSummaryFragment.newInstance(
                endReservation,
                isAlive,
                false,
                false,
                false,
                false,
                reservationId,
                forceRebook
            ),
            getString(R.string.order_summary_title)
        )
    }

    override fun showHub(location: HubLocation) {
        Bundle().apply { putSerializable("location", location) }
        // Delegates to showReturnHub, so the back stack is popped before the plan screen opens.
        showReturnHub(location)
    }

    override fun showLocalizationPicker() {
        // Same location screen as showSuccess and the planReservation start in onCreate, but
        // titled choose_localization.
        showScreen(HubLocationFragment().apply {
            arguments = bundleOf("IS_ORANGE_FLOW" to false)
        }, getString(R.string.choose_localization))
    }

    override fun hideProgress() {
        // Opens PaymentsActivity with OPEN_ADD_CARD and FROM_RESERVATION_PROCESS both set to true.
        Intent(this, PaymentsActivity::class.java).also { intent ->
            intent.putExtra("OPEN_ADD_CARD", true)
            intent.putExtra("FROM_RESERVATION_PROCESS", true)
            startActivity(intent)
        }
    }

    override fun closeScreen() {
        // Shows CarGroupFragment as a screen; this activity stays open.
        showScreen(CarGroupFragment(), getString(R.string.order_title))
    }

    override fun showPaymentStatus(paymentStatus: PaymentStatusResponse?) {
        // A null response passes two nulls to the presenter.
        mPresenter.handlePaymentStatus(
            paymentStatus?.paymentStatus,
            paymentStatus?.retryPaymentUrl
        )
    }

    override fun showRetryButton() {
        // A single-button bar; its button is wired to CancelCallback.
        NotificationBar.Builder.make(
            window.decorView,
            getString(R.string.verification_in_progress_title),
            getString(R.string.verification_in_progress_desc),
        ) {
            setPositiveButton(
                getString(R.string.action_understand),
                CancelCallback(this)
            )
        }.show()
    }

    override fun showCancelDialog(
        onRightClicked: () -> Unit,
        onLeftClicked: () -> Unit,
        onSingleBtnClicked: () -> Unit,
        buttonFirstString: String?,
        buttonSecondString: String?,
        buttonThirdString: String?,
        sheetItems: List<SheetItem>,
        showGrayOut: Boolean
    ) {
        // The gray-out is shown here on request because showSheetFragment does not show it for a
        // sheet already tracked as secondarySheet.
        if (showGrayOut) binding.grayOutContentContainer.show()
        // The three callbacks pair with the three button strings in the same order: right, left,
        // then single button.
        val sheet = InteractionSheetFragment.newInstance(
            onRightClicked,
            onLeftClicked,
            onSingleBtnClicked,
            buttonFirstString,
            buttonSecondString,
            buttonThirdString,
            sheetItems
        )
        // The interaction sheet is tracked as the secondary sheet before it is shown
        secondarySheet = sheet
        showSheetFragment(
            R.id.secondaryBottomSheetContainer,
            sheet,
            "CytaDorFragment"
        )
    }

    override fun hideRetryButton() {
        // A single-button bar; its button is wired to CloseCallback.
        NotificationBar.Builder.make(
            window.decorView,
            getString(R.string.no_driving_licence_title),
            getString(R.string.edit_profile_add_driving_license),
        ) {
            setPositiveButton(
                getString(R.string.action_understand),
                CloseCallback(this)
            )
        }.show()
    }

    override fun showSuccess() {
        showScreen(HubLocationFragment().apply {
            arguments = bundleOf("IS_ORANGE_FLOW" to false)
        }, getString(R.string.order_title))
    }

    override fun showReservationPricing() {
        showScreen(ReservationPricingFragment(), getString(R.string.order_title))
    }

    override fun showError() {
        // Same two-button layout as showLoading, with other texts and no ERROR type set. The
        // add-card button uses PaymentMenuClickHandler and the cancel button uses DismissCallback.
        NotificationBar.Builder.make(
            window.decorView,
            getString(R.string.card_not_active_tile),
            getString(R.string.card_not_active_desc)
        ) {
            setPositiveButton(
                getString(R.string.no_card_action_btn_add_card),
                PaymentMenuClickHandler(this@ScheduleReservationActivity, this)
            )
            setNegativeButton(
                getString(R.string.action_cancel),
                DismissCallback(this)
            )
        }.show()
    }

    override fun showSheet(
        reservationId: Int?,
        cancelDescription: String,
        onCancelClicked: CancelClickAction
    ) {
        // Logs the cancel event, then asks the router for the sheet. Because init sets router to
        // this activity, this normally reaches showCancelDialog with the gray-out on. If router is
        // not a ReservationView, only the log happens. Confirm runs CancelReservationAction for
        // reservationId, cancel runs DismissEventAction, and the third slot gets no label and
        // NoOpAction.
        mPresenter.analyticsManager.logCancelSpotReservation()
        (mPresenter.router as? ReservationView)?.showCancelDialog(
            CancelReservationAction(mPresenter, onCancelClicked, reservationId),
            DismissEventAction(mPresenter),
            NoOpAction,
            mPresenter.resourceProvider.getString(R.string.action_confirm),
            mPresenter.resourceProvider.getString(R.string.action_cancel),
            null,
            listOf(
                SheetItem.Info(
                    mPresenter.resourceProvider.getString(R.string.cancel_spot_reservation_title),
                    cancelDescription
                )
            ),
            true
        )
    }

    override fun refreshData() {
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, this one
        // included, before MainActivity starts.
        startActivity(Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }


    override fun showCredit(shapeId: Int?) {
        showScreen(HubLocationMapFragment().apply {
            // A null shapeId is stored as a null SHAPE_ID value.
            arguments = bundleOf("SHAPE_ID" to shapeId)
        }, getString(R.string.choose_localization))
    }

    override fun dismissDialog() {
        // Started without flags, so this activity stays below MainActivity in the task.
        startActivity(Intent(this, MainActivity::class.java))
    }

    override fun showRefresh() {
        showScreen(VehicleSpotFragment(), getString(R.string.traficar_spot))
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun init() {
        // view and router must be set before any presenter callback that reaches them: the safe
        // casts used elsewhere skip the call when they are null, and the else branch of onCreate
        // reads mPresenter.view.
        mPresenter.view = this
        mPresenter.router = this
        ToolbarAppBarBinding.bind(binding.root).let {
            setupToolbar(it)
        }
        // The 2 given to CarInfoFunction is the same value used for the reservation-list fetch in
        // onCreate.
        mPresenter.scheduleReservationLogic.fetchCities(
            mPresenter.view as DialogHost?,
            CitiesHandler(mPresenter),
            CarInfoFunction(mPresenter, 2)
        )
    }

    override fun releaseResources() {
    }

    /**
     * Acts only when a fragment tagged HubLocationMapFragment is attached; otherwise the safe call
     * does nothing.
     */
    override fun refreshMap() {
        (supportFragmentManager.findFragmentByTag("HubLocationMapFragment") as HubLocationMapFragment?)?.refreshMap()
    }

    override fun showCollectOrderNow(shapeId: Int?) {
        // Follows the same pattern as showSheet. Confirm runs ReservationAction for shapeId and
        // back runs ReservationDismissLambda, both built on the presenter.
        mPresenter.analyticsManager.logCollectOrderNow()
        (mPresenter.router as? ReservationView)?.showCancelDialog(
            ReservationAction(mPresenter, shapeId),
            ReservationDismissLambda(mPresenter),
            NoOpAction,
            mPresenter.resourceProvider.getString(R.string.collect_order_now),
            mPresenter.resourceProvider.getString(R.string.action_back),
            null,
            listOf(
                SheetItem.Info(
                    mPresenter.resourceProvider.getString(R.string.collect_order_now),
                    mPresenter.resourceProvider.getString(R.string.collect_order_now_description)
                )
            ),
            true
        )
    }

    override fun showAddress(
        vehicleModel: String?,
        address: String?,
        startDate: String?,
        offer: String?,
        price: String?,
        image: String?
    ) {
        // offer is sent under PACKAGE_TYPE and price under CANCEL_DESCRIPTION.
        // startActivityClearTask then starts MainActivity with the overview dialog requested.
        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            putExtra("OPEN_OVERVIEW_DIALOG", true)
            putExtra("VEHICLE_MODEL", vehicleModel)
            putExtra("DESTINATION", address)
            putExtra("START_DATE", startDate)
            putExtra("PACKAGE_TYPE", offer)
            putExtra("CANCEL_DESCRIPTION", price)
            putExtra("CAR_IMAGE", image)
        }
        startActivityClearTask(intent)
    }


    fun getPresenter(): FutureReservationPresenter {
        // Gives callers outside this class the injected presenter.
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first step runs only on a fresh start; after recreation the fragment manager
        // restores the fragments that were shown.
        if (savedInstanceState == null) {
            // Extras are checked in this order and the first one present wins; e.g. an intent
            // carrying both fromMap and vehicleId opens the plan screen and never requests
            // relocation.
            when {
                intent.hasExtra("fromMap") -> {
                    // fromMap must hold a serialized HubLocation, since the cast is not nullable.
                    val hubLocation = intent.getSerializableExtra("fromMap") as HubLocation
                    showHub(hubLocation)
                }
                // Opens the summary for that reservation id as a live reservation that is not
                // being ended and not force-rebooked.
                intent.hasExtra("reservationSummary") -> showPaymentOptions(
                    endReservation = false,
                    isAlive = true,
                    reservationId = intent.getIntExtra("reservationSummary", 0),
                    forceRebook = false
                )

                intent.hasExtra("planReservation") -> showScreen(HubLocationFragment().apply {
                    arguments = bundleOf("IS_ORANGE_FLOW" to false)
                }, getString(R.string.order_title))
                intent.hasExtra("vehicleId") -> {
                    val vehicleId = intent.getIntExtra("vehicleId", 0)
                    // packageType and startDate must be present with these types because the casts
                    // are not nullable. parkingId and deliveryPrice fall back to 0 and 0.0 when
                    // absent.
                    val packageType = intent.getSerializableExtra("packageType") as PackageType
                    val startDate = intent.getSerializableExtra("startDate") as LocalDateTime
                    val parkingId = intent.getIntExtra("parkingId", 0)
                    val returnFee = intent.getDoubleExtra("deliveryPrice", 0.0)
                    mPresenter.requestRelocation(vehicleId, packageType, startDate, parkingId, returnFee)
                }
                else -> mPresenter.scheduleReservationLogic.fetchScheduleReservationList(
                    mPresenter.view as DialogHost?,
                    ReservationCallback(mPresenter, 1),
                    CarInfoFunction(mPresenter, 2)
                )
            }
        }
    }

    override fun showEmpty() {
        // Removes only the topmost tracked sheet, as popSheet does.
        popSheet()
    }

    override fun showConfirmDialog(
        title: String,
        subtitle: String,
        buttonTitle: String,
        onBtnClicked: () -> Unit
    ) {
        (mPresenter.router as? ReservationView)?.showCancelDialog(
            NoOpCallback,
            NoOpListener,
            onBtnClicked,
            null,
            null,
            buttonTitle,
            listOf(
                SheetItem.Info(
                    title,
                    subtitle
                )
            ),
            false
        )
    }

    override fun showReservationDetails(
        vehicleClassId: Int?,
        packageType: PackageType?,
        startDate: LocalDateTime?,
        parkingId: Int?,
        deliveryPrice: Double?,
        vehicleSpotId: Int?,
        backToList: Boolean?
    ) {
        // Forwards the reservation parameters to the verify-device step in SettingsActivity.
        val openVerifyI= Intent(applicationContext, SettingsActivity::class.java).apply {
            putExtra("OPEN_VERIFY_DEVICE_SPOT", true)
            putExtra("START_DATE", startDate)
            putExtra("PARKING_ID", parkingId)
            putExtra("VEHICLE_CLASS_ID", vehicleClassId)
            // A null packageType becomes STANDARD. The cast to Parcelable selects the Parcelable
            // overload of putExtra.
            putExtra("PACKAGE_TYPE", (packageType ?: PackageType.STANDARD) as Parcelable)
            putExtra("DELIVERY_PRICE", deliveryPrice)
            putExtra("VEHICLE_SPOT_ID", vehicleSpotId)
            putExtra("BACK_TO_LIST", backToList)
            // If SettingsActivity is already in the task, the activities above it are finished and
            // the intent is delivered to that instance.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(openVerifyI)
    }


    override fun showNoNetwork() {
        // Removes only the topmost tracked sheet, as popSheet does.
        popSheet()
    }

    /**
     * Removes one sheet per call: the secondary one if tracked, otherwise the primary one, and
     * nothing when neither is tracked. commitAllowingStateLoss lets the removal run even after
     * state is saved, but the removal can then be lost when the activity is restored.
     */
    private fun popSheet() {
        secondarySheet?.let { sheet ->
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_up, R.anim.slide_down_sheet)
                // The gray-out is hidden only with the secondary sheet, since this file shows it
                // only together with a secondary sheet.
                binding.grayOutContentContainer.hide()
                remove(sheet)
                commitAllowingStateLoss()
            }
            secondarySheet = null
        } ?: primarySheet?.let { sheet ->
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.slide_up, R.anim.slide_down_sheet)
                remove(sheet)
                commitAllowingStateLoss()
            }
            primarySheet = null
        }
    }

    override fun onRetry() {
        // An error-type bar with a single button wired to ConfirmCallback.
        NotificationBar.Builder.make(
            window.decorView,
            getString(R.string.payment_title_verification_in_progress),
            getString(R.string.payment_verification_in_progress_content)
        ) {
            type = MessageType.ERROR
            setPositiveButton(
                getString(R.string.action_understand),
                ConfirmCallback(this)
            )
        }.show()
    }

    override fun showTitle(reservationId: String?) {
        dismissLoader()
        // Any open sheet is removed before the payment picker goes into the primary container.
        // reservationId is passed on as retryPaymentUrl.
        popSheet()
        // The picker goes into R.id.container, so showSheetFragment records it as primarySheet.
        // Only scheduleReservation is true among its flags.
        showSheetFragment(
            R.id.container,
            SwitchProfilePaymentFragment.newInstance(
                showProfileContainer = false,
                showCloseBtn = false,
                retryPaymentUrl = reservationId,
                scheduleReservation = true,
                paymentsFlow = false
            ),
            "SwitchProfilePaymentFragment"
        )
    }

    fun showSheetFragment(
        containerId: Int,
        sheet: BaseScreenFragment,
        tag: String
    ) {
        // Only secondaryBottomSheetContainer counts as the secondary slot and shows the gray-out,
        // unless the sheet was already tracked as secondarySheet by its caller. Every other id is
        // recorded as primarySheet and replaces the previous reference.
        if (containerId == R.id.secondaryBottomSheetContainer) {
            // This is an identity check. showCancelDialog sets secondarySheet to the same fragment
            // beforehand, so the gray-out there depends only on its showGrayOut flag. showMapItem
            // passes a new fragment, so the gray-out is always shown for it.
            if (secondarySheet !== sheet) binding.grayOutContentContainer.show()
            secondarySheet = sheet
        } else primarySheet = sheet
        // Both slots use the same slide-up and slide-down animations, and the tag is kept on the
        // fragment.
        replaceFragmentWithAnimation(
            containerId, tag, R.anim.slide_up, R.anim.slide_down_sheet, sheet
        )
    }

    override fun onEvent(event: UiEvent) {
        // Every event must be a ReservationViewState; any other UiEvent subtype makes the cast
        // throw ClassCastException.
        mPresenter.handleEvent(event as ReservationViewState)
    }
}
