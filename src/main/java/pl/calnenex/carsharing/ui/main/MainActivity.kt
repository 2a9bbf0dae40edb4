/*
 * Drives the main map screen. The main presenter calls back into this activity as both its view
 * and its router, and each call becomes a bottom sheet, dialog, message bar, map change or launch
 * of another activity. Sheets live in two containers tracked by primarySheet and secondarySheet:
 * showSheetFragment records and shows them, and hideSheets removes one level per call.
 * showReservationState and onBackPressed decide what to show by checking those two fields. Map
 * work goes through mapFragment, whose presenter and controller are cast to MapPresenter and
 * MapControllerImpl, and every such call does nothing while the fragment is null. init wires the
 * presenter, the buttons, the notification stream and the launching intent, onNewIntent repeats
 * the intent handling, and releaseResources releases the presenter and drops the held references.
 */
package pl.calnenex.carsharing.ui.main

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.maintenance.LegacyBasePresenter
import app.maintenance.BottomSheetController
import app.maintenance.DialogHost
import app.maintenance.BaseScreenFragment
import app.maintenance.EventReceiver
import app.browser.BrowserFragment
import app.carinfo.CarInfoBusinessFragment as BusinessCarInfoFragment
import app.carinfo.listeners.Expandable as CarDetailSheet
import app.quarofen.CarClosingErrorDialog
import app.bundle.args.ConfirmReservationFragment
import contracts.PhotoContract
import contracts.QrScanContract
import contracts.RadarContract
import pl.calnenex.carsharing.util.map.MapControllerImpl as MapControllerDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.alnozo.EndInHotSpotFragment as HotSpotDiscountDialog
import app.callbacks2.EndRentalInfoFragment
import app.carsharing.support.dialPhone
import app.carsharing.support.hide
import app.carsharing.support.isAppInBackground
import app.carsharing.support.launchForResult
import app.carsharing.support.openMaps
import app.carsharing.support.requestMultiplePermissions
import app.carsharing.support.show
import app.quavanor.ExtendReservationFragment as ExtendReservationSheetFragment
import app.errormap.Failure
import app.errormap.subscribeWithFailure
import sydabex.FaultDialogFragment as FaultDialog
import carfilter.FilterFragment
import app.hotspot2.HotSpotDialog
import hotspot.HotSpotConfirmationFragment
import hotspot.HotSpotPresenter
import hotspot.HexInfoResponseHandler
import hotspot.HotSpotTimeHandler
import app.tutorial2.TutorialDialogFragment as NewsHotspotInfoDialog
import dialog.spot.SpotDialogFragment as HubInfoDialog
import bottomsheet.BottomSheetInfoFragment as ScooterInfoFragment
import bottomsheet.InfoType as ScooterListInfoType
import cytador.InteractionSheetFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.callbacks.MainPresenterView
import app.callbacks.MainScreen
import app.callbacks.UserEvent
import app.callbacks.MainView
import app.callbacks.MultiStepResultHandler
import app.callbacks.ResultCallbackHandler
import app.callbacks.MainResultHandler
import app.callbacks.RefreshUserStateEventWithCarRefresh
import app.maintenance2.MaintenanceFragment
import app.maintenance2.MaintenanceFragment as MaintenanceSheetFragment
import app.mapitem.MapItemFragment
import app.map.MapPresenter
import app.map.callbacks.MapCameraIdleListener
import app.membercode.MemberCodeDialog
import news.ui.NewsDialogFragment
import app.tutorial.TutorialDialogFragment as NewsInfoDialog
import carsharing.ui.caropened.CarOpenedFragment as CarOpenedDialog
import brarovo.ReservationOverviewDialog
import drametor.SuspendRentalFragment as SuspendScooterSheetFragment
import pl.calnenex.carsharing.data.api.CarAction
import pl.calnenex.carsharing.data.api.area.MobilityPoints
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.data.api.car.PricePackageVersion
import pl.calnenex.carsharing.data.api.car.SuperCarCondition
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.map.MapItem
import pl.calnenex.carsharing.data.api.map.Radar
import pl.calnenex.carsharing.data.api.news.NewsItem
import pl.calnenex.carsharing.data.api.payments.PaymentStatusResponse
import pl.calnenex.carsharing.data.api.reservation.CancelReason
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.PackageType
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthResponse
import pl.calnenex.carsharing.data.api.reservation.RentalPreauthStatus
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalState
import pl.calnenex.carsharing.data.api.reservation.ScooterRentalStatus
import pl.calnenex.carsharing.data.api.reservation.StartRentalAction
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.ConfirmIconType
import pl.calnenex.carsharing.data.common.RefuelingPinErrorData
import pl.calnenex.carsharing.data.common.ReservationAppState
import pl.calnenex.carsharing.data.common.ReservationSummary
import pl.calnenex.carsharing.data.common.ZoomType
import pl.calnenex.carsharing.data.common.PhotoObject
import pl.calnenex.carsharing.data.api.reservation.ReservationStatus
import searchdestination.SearchDestinationFragment
import pl.calnenex.carsharing.data.common.hotspot.HexObject
import pl.calnenex.carsharing.data.common.maps.HotSpotData
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.data.common.onFailure
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import pl.calnenex.carsharing.ui.base.BaseActivity
import pl.calnenex.carsharing.ui.businessTrip.BusinessTripActivity
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.calnenex.carsharing.ui.customerService.CustomerServiceActivity
import pl.calnenex.carsharing.ui.fault.FaultActivity
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import pl.calnenex.carsharing.ui.main.fragment.map.MapFragment
import pl.calnenex.carsharing.ui.main.fragment.map.carInfo.CarInfoFragment
import pl.calnenex.carsharing.ui.payments.PaymentsActivity
import pl.calnenex.carsharing.ui.packages.PackagesActivity
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.data.api.promotions.Offer
import pl.calnenex.carsharing.data.api.area.Zone
import pl.calnenex.carsharing.util.api.area.ZoneType
import pl.calnenex.carsharing.data.common.maps.ConfirmedAddress
import pl.calnenex.carsharing.data.api.promotions.PromotionDetails
import pl.calnenex.carsharing.ui.pro.ProActivity
import pl.calnenex.carsharing.ui.promotions.PromotionActivity
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import pl.calnenex.carsharing.ui.radar.RadarActivity
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.calnenex.carsharing.ui.start.StartActivity
import pl.calnenex.carsharing.util.map.MapControllerImpl
import pl.calnenex.carsharing.util.notification.Notification
import pl.express.traficar.R
import pl.express.traficar.databinding.ActivityMainBinding
import selralix.PremiumCarInfoFragment
import pricing.details.PricingDetailsSheet
import app.cards2.SwitchProfilePaymentFragment
import app.solveto.InitProgramFragment
import app.listeners.RadarFragment
import rateapp.RateAppFragment as RateAppBottomSheet
import app.fragment.inject.RatingDialogFragment
import refueling.tutorial.RefuelingTutorialDialog as RefuelingDialog
import refuel.pinerror.RefuelingPinErrorDialog
import app.registration.BeforeRegistrationSheetFragment
import scootermaintenance.ScooterRelocationType
import hilt.fragment.search.ScooterRelocationFragment as ScooterRelocationMaintenanceFragment
import app.notification.NotificationPresenter as RemoteNotificationHandler
import app.notification.NotificationAction as UpdateAction
import app.pro.consumption.CarRentalFragment
import app.pro.consumption.RentalPresenter as CarRentalPresenter
import app.pro.consumption.RefreshAction
import app.pro.consumption.ClosingErrorHandler
import app.reservation5.CarReservationFragment
import reservation.ReservationInit
import pelmetra.CarClosingDialog as ScooterClosingErrorDialog
import solsalor.ScooterFilterFragment
import app.scootermaintenance.ScooterMaintenanceFragment
import melsarix.ScooterSearchFragment
import reservation.info.SecondReservationInfoFragment
import app.toast.NotificationBar as AppSnackbar
import app.toast.MessageType
import app.belrerio.SwitchPriceFragment
import verifyaccount.VerifyAccountDialog
import rental.endouthotspot.EndOutHotSpotFragment as ZoneDialog

@AndroidEntryPoint
class MainActivity : MainHiltActivity(), MainView, MainScreen, EventReceiver<UserEvent> {

  /**
   * Inflated on first access and reused afterwards. LazyThreadSafetyMode.NONE does no locking, so
   * it relies on every access coming from one thread.
   */
  private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityMainBinding.inflate(layoutInflater)
  }

  /**
   * Returns the lazily inflated binding, so every caller of getBinding and every binding access in
   * this class share one inflated view tree.
   */
  override fun getBinding(): ViewBinding = binding

  /**
   * Injected by Hilt. The presenter property below exposes it only as MainPresenterView, so most
   * methods here cast it back to MainPresenter to reach rentalLogic, accountLogic, resProvider and
   * its other members.
   */
  @Inject
  lateinit var mPresenter: MainPresenter

  val presenter: MainPresenterView
    get() = mPresenter

  /**
   * Feeds init's subscription with notification actions. It also draws notification bars over the
   * window's decor view for showNotification, showPermissionBanner and showNotifications.
   */
  @Inject
  lateinit var remoteNotificationHandler: RemoteNotificationHandler

  @Inject
  lateinit var mapLayoutController: MapControllerDelegate

  /**
   * Found by tag in init and set to null in releaseResources. Every map call in this class goes
   * through a safe call on it, so while it is null those calls do nothing.
   */
  var mapFragment: MapFragment? = null

  /**
   * Holds the fragment last shown by showSheetFragment in any container other than
   * secondarySheetContainer. showReservationState, startTripTimer, showCountdown and the panel
   * calls test its type, and onBackPressed tests its visibility.
   */
  var primarySheet: BaseScreenFragment? = null

  /**
   * Holds the fragment in secondarySheetContainer. While it is set, the gray overlay is shown, and
   * hideSheets removes it before touching the primary sheet.
   */
  var secondarySheet: BaseScreenFragment? = null

  /**
   * Kept so the result callbacks of openMap and scanQrCode can unregister the launcher once a
   * result arrives. Each new scan overwrites it.
   */
  var qrScanLauncher: ActivityResultLauncher<Intent?>? = null

  /**
   * Holds the launcher registered by openCamera for the driving licence photo.
   */
  var cameraLauncher: ActivityResultLauncher<Intent?>? = null

  /**
   * Holds the launcher registered by showCameraScreen for the scooter photo.
   */
  var scooterPhotoLauncher: ActivityResultLauncher<Intent?>? = null

  /**
   * Only this activity's own subscription, the notification actions, goes here. Requests started
   * for the presenter are added to the presenter's disposables instead. releaseResources disposes
   * this one.
   */
  val disposables = CompositeDisposable()

  /**
   * The unchecked casts set this activity as the legacy presenter's router and view. That is why
   * the presenter's view calls made from this class, such as mainPresenter.view?.showNoNetwork(),
   * land back on this activity.
   */
  @Suppress("UNCHECKED_CAST")
  override fun init() {
    (presenter as LegacyBasePresenter<MainView, MainScreen>).router = this
    (presenter as LegacyBasePresenter<MainView, MainScreen>).view = this
    with(binding) {
      // The menu button is handed the drawer here. showRentalMenu toggles the button's
      // drawerLayout and does nothing when that is null.
      mainMenuBtn.setDrawerLayout(mainDrawerLayout)
      mainMenuBtn.setOnClickListener { showRentalMenu() }
      mainRenveNoBtn.setOnClickListener { openBusinessTrips() }
    }
    // The map fragment must already be in the fragment manager under its class name. If it is not,
    // the safe cast leaves mapFragment null and the map calls below are skipped.
    mapFragment = supportFragmentManager.findFragmentByTag(MapFragment::class.java.name) as? MapFragment
    val mainPresenter = presenter as MainPresenter
    // The user's state: with a reservation or a rental, its sheet follows the app state (a guest
    // has neither, so the opened reservation, which needs a user, is not asked for).
    mainPresenter.loadUserState(false)
    // Keeps a subscription to the session with a handler that ignores every value. It is tied to
    // the presenter's disposables, not to this activity's.
    mainPresenter.accountLogic.getSessionObservable().toObservable()
      .subscribeBy(onNext = {})
      .addTo(mainPresenter.disposables)
    // Actions are handled on the main thread. The empty onError swallows a failure, and under
    // RxJava that failure also ends this subscription, so no later action is routed.
    remoteNotificationHandler.getActionSubject()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = {},
        onNext = { result ->
          result.let {
            // Every action the notification bar reports goes to the presenter, which routes it.
            (presenter as MainPresenter).handleNotification(it)
          }
        }
      )
      .addTo(disposables)

    // Runs after the presenter is wired and mapFragment is looked up, since several intent
    // branches call the presenter or the map presenter.
    handleIntent(intent)

    binding.apply {
      // Tapping the dimmed overlay removes the top sheet level through hideSheets, which also
      // hides the overlay when the secondary sheet goes.
      grayOutContentContainer.setOnClickListener {
        hideSheets()
      }

      // Routed through the presenter's view, which is this activity, to showNoNetwork; that opens
      // ScheduleReservationActivity with planReservation set.
      spotBtn.setOnClickListener {
        mainPresenter.view?.showNoNetwork()
      }

      // This button always starts a map scan, so the scanner is launched with the mapScan extra.
      scanRentBtn.setOnClickListener {
        scanQrCode(true)
      }

      // The relocation start and finish buttons pass straight to the presenter;
      // showScooterRelocationMode is what makes them visible.
      startScooterRelocationBtn.setOnClickListener {
        mainPresenter.onStartScooterRelocation()
      }

      finishScooterRelocationBtn.setOnClickListener {
        mainPresenter.onFinishScooterRelocation()
      }
    }

    // The item container takes the system bar insets as its left, bottom and right margins, while
    // the top stays as laid out. A 48 px navigation bar, for example, gives bottomMargin 48. The
    // insets are then returned marked as consumed.
    ViewCompat.setOnApplyWindowInsetsListener(binding.itemsContainer) { view, insets ->
      val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.leftMargin = insets.systemWindowInsetLeft
      layoutParams.bottomMargin = insets.systemWindowInsetBottom
      layoutParams.rightMargin = insets.systemWindowInsetRight
      view.layoutParams = layoutParams
      insets.consumeSystemWindowInsets()
    }
  }

  /**
   * Each extra is handled in its own block, in the order written, so an intent carrying several of
   * them triggers several actions. The first five blocks remove their key once read, so the stored
   * intent does not replay them. The boolean flags from BUNDLE_USER_LOGGED_IN down stay in the
   * intent. A null intent does nothing.
   */
  fun handleIntent(intent: Intent?) {
    if (intent != null) {
      // The URL goes to whichever app handles ACTION_VIEW for it. The key is removed only when a
      // URL was present.
      intent.extras?.getString("OPEN_WEB_URL")?.let { url ->
        startActivity(Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse(url)
        })
        intent.removeExtra("OPEN_WEB_URL")
      }

      // SHOW_FILL_DATA is removed whenever the intent has extras, whether the flag was true, false
      // or absent.
      intent.extras?.let {
        if (it.getBoolean("SHOW_FILL_DATA")) {
          showFillUserData()
        }
        intent.removeExtra("SHOW_FILL_DATA")
      }

      // A reservation id is wrapped as UpdateAction.ReservationAction and goes through
      // handleNotification, the same entry point that init's notification stream uses.
      intent.extras?.getString("reservationId")?.let {
        (presenter as MainPresenter).handleNotification(UpdateAction.ReservationAction(it))
        intent.removeExtra("reservationId")
      }

      // A parcelled Notification takes the same route, wrapped as ShowNotificationAction.
      intent.extras?.getParcelable<Notification>("NOTIFICATION_PARAM")?.let {
        (presenter as MainPresenter).handleNotification(UpdateAction.ShowNotificationAction(it))
        intent.removeExtra("NOTIFICATION_PARAM")
      }

      // For a car with lost items, the drawer is closed and the map shows just that car. The extra
      // is removed even when mapFragment is null and nothing was shown.
      intent.extras?.getParcelable<LostItemsResponse>("CAR_WITH_LOST_ITEMS")?.let {
        closeDrawer()
        mapFragment?.let { mapFragment ->
          val mapPresenter = mapFragment.mPresenter as MapPresenter
          // A location exists only when both coordinates do. For example, latitude 50.0 with a
          // null longitude gives null: the route is still requested with null, and the map is not
          // centered.
          val location = if (it.latitude != null && it.longitude != null) LatLng(it.latitude, it.longitude) else null
          // Only the id, the name (used twice), registration number, VIN, location, order number
          // and range are filled. Every other constructor argument is null.
          val displayableCar = DisplayableCar(
            it.carId,
            it.vehicleName,
            it.regNumber,
            it.carVin,
            null,
            location,
            it.vehicleName,
            it.orderNumber,
            null,
            null,
            it.range,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null
          )
          mapPresenter.loadRoute(location, ZoomType.PATH)
          if (location != null) {
            mapPresenter.view?.centerOnLocation(location)
          }
          // The single car is posted as the found set. keepShownSheet is raised afterwards, as the
          // scan result in openMap also does.
          mapPresenter.view?.postEvent(MainAction.CarsFound(listOf(displayableCar), false))
          mapPresenter.keepShownSheet = true
        }
        intent.removeExtra("CAR_WITH_LOST_ITEMS")
      }

      // After a login the card status is checked. The request is tied to the presenter's
      // disposables, and its completion callback does nothing.
      intent.extras?.let {
        if (it.getBoolean("BUNDLE_USER_LOGGED_IN")) {
          val mainPresenter = presenter as MainPresenter
          mainPresenter.paymentsRequest.checkCardStatus(mainPresenter.view) {}
            .addTo(mainPresenter.disposables)
        }
      }

      intent.extras?.let {
        // Confirms that a package purchase has started, with a fixed title and description.
        if (it.getBoolean("start_purchase_package")) {
          showInfoMessage(R.string.package_buy_start_title, R.string.package_buy_start_description)
        }
      }

      intent.extras?.let {
        if (it.getBoolean("OPEN_VERIFICATION_DIALOG")) {
          showAccountVerification()
        }
      }

      intent.extras?.let {
        // The six strings are read from the same intent and each may be null. Several are renamed
        // on the way into the dialog's arguments: DESTINATION becomes parkingName, PACKAGE_TYPE
        // becomes offerType and CANCEL_DESCRIPTION becomes substitutionFee.
        if (it.getBoolean("OPEN_OVERVIEW_DIALOG")) {
          val vehicleModel = intent.extras?.getString("VEHICLE_MODEL")
          val destination = intent.extras?.getString("DESTINATION")
          val startDate = intent.extras?.getString("START_DATE")
          val packageType = intent.extras?.getString("PACKAGE_TYPE")
          val cancelDescription = intent.extras?.getString("CANCEL_DESCRIPTION")
          val carImage = intent.extras?.getString("CAR_IMAGE")
          ReservationOverviewDialog().apply {
            arguments = bundleOf(
              "vehicleModel" to vehicleModel,
              "parkingName" to destination,
              "startDate" to startDate,
              "offerType" to packageType,
              "substitutionFee" to cancelDescription,
              "carImage" to carImage
            )
          }.showFragment(supportFragmentManager, "BraroVoDialog")
        }
      }

      intent.extras?.let {
        // startRentalProcess reserves even with no selected vehicle, falling back to id 0 and the
        // STANDARD package.
        if (it.getBoolean("START_SELECTED_RENTAL_PROCESS")) {
          startRentalProcess()
        }
      }

      intent.extras?.let {
        if (it.getBoolean("start_traficar_polecam")) {
          val mainPresenter = presenter as MainPresenter
          // Goes through the presenter's view to showReferral, which opens the member code dialog
          // for input.
          mainPresenter.view?.showReferral()
        }
      }

      intent.extras?.let {
        // Unlike START_SELECTED_RENTAL_PROCESS, this flag reserves only when a vehicle is
        // selected, and it passes that vehicle's own package type and id.
        if (it.getBoolean("CONTINUE_RESERVATION_FLOW")) {
          val mainPresenter = presenter as MainPresenter
          mainPresenter.rentalLogic.selectedVehicle?.let { selectedVehicle ->
            mainPresenter.reserveVehicle(selectedVehicle.vehicleId, selectedVehicle.packageType, selectedVehicle.packageId)
          }
        }
      }
    }
  }

  /**
   * setIntent comes first, so getIntent returns the new intent and the extras that handleIntent
   * removes are removed from the stored one.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    setIntent(intent)
    handleIntent(intent)
  }

  override fun showProgress() {
    binding.spotBtn.hide()
  }

  override fun hideProgress() {
    binding.spotBtn.show()
  }

  /**
   * Shown in the secondary container under END_RENTAL_INFO. That tag is shared with
   * showVehicleType and showBookingId, so a lookup by it finds whichever of the three was shown
   * last.
   */
  override fun showPricingDetails(standardPackage: PricePackageVersion?, vehicleType: VehicleType) {
    PricingDetailsSheet().apply {
      arguments = bundleOf(
        "standardPackage" to standardPackage,
        "vehicleType" to vehicleType
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, END_RENTAL_INFO)
    }
  }

  /**
   * Replaces the primary sheet with the maintenance pager at page 0 and the given button state.
   * showReservationState passes false for CAR_MAINTENANCE and true for CAR_SECOND_RESERVATION.
   */
  override fun setRentalButtonEnabled(isEnabled: Boolean) {
    showSheetFragment(R.id.mainSheetContainer, MaintenanceFragment.newInstance(0, isEnabled), MAINTENANCE)
  }

  /**
   * Either argument may be null: showMobilityPoint passes only the point, while showStation and
   * showPoi pass only the map item.
   */
  override fun showMapItem(mapItem: MapItem?, mobilityItem: MobilityPoints?) {
    MapItemFragment().apply {
      arguments = bundleOf(
        "MAP_ITEM" to mapItem,
        "MOBILITY_ITEM" to mobilityItem
      )
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "MapItemFragment")
    }
  }

  override fun showNewsList(news: List<NewsItem>) {
    NewsDialogFragment().apply {
      arguments = bundleOf("NEWS_DIALOG_NEWS" to news)
    }.showFragment(supportFragmentManager, "NEWS_DIALOG")
  }

  /**
   * Message bars in this class are built on the window's decor view with a title, a description
   * and buttons that close them; this one has a single button.
   */
  override fun showVerificationInProgress() {
    AppSnackbar.make(window.decorView, getString(R.string.verification_in_progress_title), getString(R.string.verification_in_progress_desc)) {
      setPositiveButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  override fun showZoneRequest(reservationId: Long, location: LatLng, vehicleType: VehicleType) {
    mapFragment?.let {
      val mapPresenter = it.mPresenter as MapPresenter
      // The zones for the vehicle type at that point; the request belongs to the map presenter's
      // disposables, so it ends with that presenter, not with this activity.
      mapPresenter.loadZones(location, vehicleType)
    }
  }

  override fun showVehicleType(vehicleType: VehicleType) {
    EndRentalInfoFragment().apply {
      arguments = bundleOf(
        "vehicleType" to vehicleType,
        "switchAccount" to false
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, END_RENTAL_INFO)
    }
  }

  override fun showHexZones(hexes: List<HexObject>) {
    mapFragment?.showHexagons(hexes)
  }

  override fun hideGpsDisabled() {
    ZoneDialog().showFragment(supportFragmentManager, "HotZonesDialog")
  }

  override fun showRefuelingPin() {
    app.refueling.RefuelingPinDialog().showFragment(supportFragmentManager, "RefuelingPinDialog")
  }

  override fun showRefuelingPinError(refuelingPinErrorData: RefuelingPinErrorData?) {
    RefuelingPinErrorDialog().apply {
      arguments = bundleOf("BUNDLE_PIN_ERROR_DESCRIPTION" to refuelingPinErrorData)
    }.showFragment(supportFragmentManager, "RefuelingWrongDigitsDialog")
  }

  /**
   * Builds a consent sheet. Confirming goes straight to makeVerificationPayment with the given
   * string as the method. Cancelling closes the top sheet and opens VerifyAccountDialog, which is
   * handed makeVerificationPayment to call itself. The single-button callback does nothing.
   */
  override fun showHeadlineDescription(authologicUrl: String, isWebViewEnabled: Boolean) {
    val onRightClicked = {
      makeVerificationPayment(authologicUrl, isWebViewEnabled)
    }
    val onLeftClicked = {
      hideSheets()
      VerifyAccountDialog.newInstance(::makeVerificationPayment)
        .showFragment(supportFragmentManager, "VerifyAccountDialog")
    }
    val sheetItems = listOf(
      SheetItem.Info(getString(R.string.authologic_consent_title), getString(R.string.authologic_consent_description)),
      SheetItem.Checkbox(getString(R.string.authologic_consent_checkbox_description))
    )
    showInteractionSheet(
      onRightClicked,
      onLeftClicked,
      {},
      getString(R.string.action_confirm),
      getString(R.string.action_cancel),
      sheetItems
    )
  }

  /**
   * Shows the scooter list info sheet in its CAR_RELOCATION form as the primary sheet.
   */
  override fun showNoCarsFound() {
    ScooterInfoFragment().apply {
      arguments = bundleOf("INFO_TYPE" to ScooterListInfoType.CAR_RELOCATION)
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "CarRelocationInfoFragment")
    }
  }

  /**
   * FilterFragment goes into filterContainer. Since that is not the secondary container, it
   * becomes primarySheet. showFilters leads here.
   */
  override fun showTutorial() {
    val filterFragment = FilterFragment()
    showSheetFragment(R.id.filterContainer, filterFragment, "FilterFragment")
  }

  /**
   * The radar sheet replaces the primary sheet. openRadar and showRadar() lead here.
   */
  override fun hideTutorial() {
    val radarFragment = RadarFragment()
    showSheetFragment(R.id.mainSheetContainer, radarFragment, "RadarFragment")
  }

  /**
   * Asks for fine and coarse location through the map fragment and stores the launcher on it. The
   * grant result goes to the map presenter's onPermissionsResult with true, and the presenter's
   * centerOnLocation is handed over as the other callback.
   */
  override fun showLocationPermission() {
    mapFragment?.let { fragment ->
      val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
      fragment.permissionLauncher = fragment.requestMultiplePermissions(
        permissions,
        { result -> fragment.mPresenter.onPermissionsResult(result, true) },
        fragment.mPresenter::centerOnLocation
      )
    }
  }

  /**
   * A notification that reaches this activity while the app is in the background is dropped here
   * rather than shown.
   */
  override fun showNotification(notification: Notification) {
    if (!isAppInBackground()) {
      remoteNotificationHandler.showNotification(window.decorView, notification)
    }
  }

  override fun showUrl(url: String) {
    openUrl(url)
  }

  override fun refreshMainScreen() {
    mapFragment?.showLoading()
  }

  override fun hideMapLoader() {
    mapFragment?.hideLoading()
  }

  /**
   * Moves the camera through the map presenter's view; nothing happens when that view is null.
   */
  override fun centerMap(latlon: LatLng) {
    mapFragment?.let {
      (it.mPresenter as MapPresenter).view?.moveCameraTo(latlon)
    }
  }

  /**
   * Clusters are cleared before reclustering, so the markers are rebuilt from scratch.
   */
  override fun showSplash() {
    mapFragment?.run {
      (mapController as MapControllerImpl).clearClusters()
      (mapController as MapControllerImpl).recluster()
    }
  }

  override fun showCarCondition(carCondition: SuperCarCondition, displayableCar: DisplayableCar) {
    PremiumCarInfoFragment().apply {
      arguments = bundleOf(
        "PREMIUM_CAR_ARGUMENT" to carCondition,
        "DISPLAYABLE_CAR_ARGUMENT" to displayableCar
      )
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "SelraLixBottomSheetFragment")
    }
  }

  override fun showMapControls() {
    mapFragment?.let {
      (it.mPresenter as MapPresenter).refreshAreas()
    }
  }

  /**
   * The bottom padding is set before the camera moves, so the endpoint is placed at zoom 14 within
   * the part of the map above a sheet of that height. With offset 600, for example, the lowest 600
   * px are treated as covered. The idle listener is then replaced by a MapCameraIdleListener for
   * this controller.
   */
  override fun zoomMapTo(endpoint: LatLng, offset: Int) {
    mapFragment?.let {
      val controller = it.mapController as MapControllerImpl
      controller.googleMap?.setPadding(0, 0, 0, offset)
      controller.moveCamera(endpoint, true, 14F)
      controller.googleMap?.setOnCameraIdleListener(MapCameraIdleListener(controller))
    }
  }

  /**
   * Sets only the bottom padding. hideSheets and showReservationState call it with 0 to give the
   * map back its full height, and openRadar calls it with the bottom sheet offset.
   */
  override fun showCarCount(mapOffset: Int) {
    mapFragment?.let {
      (it.mapController as MapControllerImpl).googleMap?.setPadding(0, 0, 0, mapOffset)
    }
  }

  /**
   * Tells the user that the chosen car is no longer available, as an error bar.
   */
  override fun clearCarSelection() {
    AppSnackbar.make(window.decorView, getString(R.string.car_unavailable_title), getString(R.string.car_unavailable_desc)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  /**
   * The positive button opens PaymentsActivity before closing the bar; the negative button only
   * closes it.
   */
  override fun showLocked() {
    AppSnackbar.make(window.decorView, getString(R.string.card_blocked_title), getString(R.string.card_blocked_desc)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.card_not_working_action_btn_edit_card)) {
        startActivity(Intent(this@MainActivity, PaymentsActivity::class.java))
        dismiss()
      }
      setNegativeButton(getString(R.string.action_cancel)) {
        dismiss()
      }
    }.show()
  }

  /**
   * An existing maintenance sheet is paged to its second page; otherwise a new one opens there.
   * The elvis also takes the new-sheet path when the sheet is found but has no view or no pager
   * yet, because the safe calls then yield null instead of Unit.
   */
  override fun showPaymentVerification() {
    (supportFragmentManager.findFragmentByTag(MAINTENANCE) as? MaintenanceFragment)?.let { fragment ->
      fragment.view?.findViewById<ViewPager2>(R.id.maintenanceVP)?.setCurrentItem(1, true)
    } ?: run {
      showSheetFragment(R.id.mainSheetContainer, MaintenanceFragment.newInstance(1, true), MAINTENANCE)
    }
  }

  /**
   * Shows the closing error in its newInstanceNotHold form. showClosingError builds the same
   * dialog with a dismiss callback.
   */
  override fun showClosingFailure(closingError: CarClosingError) {
    CarClosingErrorDialog.newInstanceNotHold(closingError).showDialog(supportFragmentManager,
      "PelmeTraErrorDialog"
    )
  }

  /**
   * The camera opens with the scooter title, without gallery access and in scooter mode. The photo
   * comes back through PhotoContract to a MainResultHandler for this activity.
   */
  override fun showCameraScreen() {
    val title = getString(R.string.scooter_camera_title)
    val intent = Intent(applicationContext, CameraActivity::class.java).apply {
      putExtra("EXTRA_CAMERA_TITLE", title)
      putExtra("EXTRA_GALLERY_ACCESS", false)
      putExtra("EXTRA_IS_SCOOTER", true)
    }
    scooterPhotoLauncher = launchForResult(intent, PhotoContract(), MainResultHandler(this))
  }

  /**
   * Any of the discounts may be null and is put into the intent as given.
   */
  override fun showProLauncher(
    refuelingDiscount: Double?,
    cleaningDiscount: Double?,
    relocationDiscount: Double?
  ) {
    Intent(this, ProActivity::class.java).run {
      putExtra("REFUELING_DISCOUNT", refuelingDiscount)
      putExtra("CLEANING_DISCOUNT", cleaningDiscount)
      putExtra("RELOCATION_DISCOUNT", relocationDiscount)
      startActivity(this)
    }
  }

  /**
   * Uses GONE rather than INVISIBLE, so outside business mode the button takes no layout space.
   */
  override fun setBusinessMode(isBusiness: Boolean) {
    binding.mainRenveNoBtn.visibility = if (isBusiness) View.VISIBLE else View.GONE
  }

  /**
   * The review request runs in lifecycleScope, so it is cancelled if the activity is destroyed
   * before it finishes.
   */
  override fun showRateAppSurvey(reservationId: Long) {
    lifecycleScope.launch {
      requestAppReview {}
    }
  }

  override fun hideFinishedRental() {
    AppSnackbar.make(window.decorView, getString(R.string.new_regulations_title), getString(R.string.new_regulations_desc)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.action_see_changes)) {
        dismiss()
      }
      setNegativeButton(getString(R.string.cancel)) {
        dismiss()
      }
    }.show()
  }

  /**
   * Opens settings in profile edit mode. showProfile leads here.
   */
  override fun openSettings() {
    startActivity(
      Intent(applicationContext, SettingsActivity::class.java).apply {
        putExtra("BUNDLE_EDIT_PROFILE", true)
      }
    )
  }

  /**
   * The switch sheet gets the vin and the reservation id. openSwitchRental shows the same sheet
   * with no arguments under the same tag, so either one replaces the other.
   */
  override fun showRentalTimer(reservationId: Long, vin: String) {
    SwitchPriceFragment().apply {
      arguments = bundleOf(
        "vehicleVin" to vin,
        "reservationId" to reservationId
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, SWITCH_PRICE_SHEET)
    }
  }

  override fun hideMenuBadgeShown() {
    binding.mainMenuBadge.visibility = View.VISIBLE
  }

  /**
   * Like showNotification, this bar is shown only while the app is in the foreground.
   */
  override fun showSettingsDialog() {
    if (!isAppInBackground()) {
      AppSnackbar.make(window.decorView, getString(R.string.time_is_up_title), getString(R.string.time_is_up_description)) {
        setPositiveButton(getString(R.string.action_understand)) {
          dismiss()
        }
      }.show()
    }
  }

  /**
   * The scooter maintenance sheet for that vin opens as the secondary sheet, with the gray overlay
   * shown. showServiceCarDetails leads here.
   */
  override fun showCityName(vehicleVin: String) {
    val fragment = ScooterMaintenanceFragment().apply {
      arguments = bundleOf("vehicleVin" to vehicleVin)
    }
    showSheetFragment(R.id.secondarySheetContainer, fragment, CONFIRM_MAINTENANCE)
  }

  /**
   * The list is copied into an ArrayList for the arguments bundle.
   */
  override fun showCarMarkers(cars: List<DisplayableCar>) {
    SecondReservationInfoFragment().apply {
      arguments = bundleOf("SELECTED_CARS_ARGUMENT" to ArrayList(cars))
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "SecondReservationInfoFragment")
    }
  }

  override fun clearMapSelection() {}

  /**
   * One sheet level is closed first, as hideSheets works. The vehicle itself travels under the
   * standardPackage key, and dayPresent is always true.
   */
  override fun openCarDetails(vehicle: DisplayableCar, vehicleType: VehicleType?, isUserLoggedIn: Boolean, isPremiumPreChecked: Boolean) {
    hideSheets()
    CarInfoFragment().apply {
      arguments = bundleOf(
        "standardPackage" to vehicle,
        "vehicleType" to vehicleType,
        "dayPresent" to true,
        "isUserLoggedIn" to isUserLoggedIn,
        "isPremiumPreChecked" to isPremiumPreChecked
      )
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "CarInfoFragment")
    }
  }

  /**
   * The scanner gets the relocation type. The launcher is unregistered after the first result, so
   * every call registers a fresh one.
   */
  override fun openMap(onSuccess: () -> Unit, onFailure: (Failure) -> Unit, scooterRelocationType: ScooterRelocationType) {
    val intent = Intent(this, QrScanningActivity::class.java).putExtra("scooterRelocationType", scooterRelocationType)
    qrScanLauncher = launchForResult(intent, QrScanContract()) { result ->
      // The step's sheet stays over the map that comes back.
      result.onSuccess { (mapFragment?.mPresenter as? MapPresenter)?.keepShownSheet = true; onSuccess() }
      result.onFailure { onFailure(it) }
      qrScanLauncher?.unregister()
    }
  }

  /**
   * Adding a card goes through showSignInPrompt, which opens payments on the add-card screen.
   */
  override fun showCardNotActive() {
    AppSnackbar.make(window.decorView, getString(R.string.card_not_active_tile), getString(R.string.card_not_active_desc)) {
      setPositiveButton(getString(R.string.no_card_action_btn_add_card)) {
        showSignInPrompt()
        dismiss()
      }
      setNegativeButton(getString(R.string.action_cancel)) {
        dismiss()
      }
    }.show()
  }

  /**
   * Acts only when the hot spot confirmation sheet is present. Hex info is fetched again only when
   * the location differs from the one in the presenter's hotSpotData, which is always the case
   * while that data is null. The new request belongs to the hot spot presenter's disposables.
   */
  override fun showHotSpotPlanning(location: LatLng) {
    (supportFragmentManager.findFragmentByTag("HotSpotConfirmationFragment") as? HotSpotConfirmationFragment)?.run {
      (mPresenter as HotSpotPresenter).run {
        if (location != hotSpotData?.latLng) {
          this.latLng = location
          hotSpotLogic.observeHexInfo(location, view, HexInfoResponseHandler(this), HotSpotTimeHandler(this))
            .addTo(disposables)
        }
      }
    }
  }

  /**
   * From API 33 the banner waits for the notification permission: without it, the method returns
   * at once. Otherwise the pending notification is posted to the main looper, so it is shown after
   * the current main-thread work finishes.
   */
  override fun showPermissionBanner() {
    if (Build.VERSION.SDK_INT >= 33 &&
      checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
    ) {
      return
    }
    Handler(Looper.getMainLooper()).post { remoteNotificationHandler.showPendingNotification(window.decorView, null) }
  }

  /**
   * Sets zero padding plus an idle listener that reclusters. This replaces the
   * MapCameraIdleListener that zoomMapTo installs.
   */
  override fun resetMapPadding() {
    mapFragment?.let {
      val controller = it.mapController as MapControllerImpl
      controller.googleMap?.let { googleMap ->
        googleMap.setPadding(0, 0, 0, 0)
        googleMap.setOnCameraIdleListener { controller.recluster() }
      }
    }
  }

  override fun showTwoChoiceDialog(title: String, description: String, positiveButton: String, negativeButton: String, actionOnPositiveButton: () -> Unit, actionOnNegativeButton: () -> Unit) {
    showConfirmDialog(title, description, positiveButton, negativeButton, actionOnPositiveButton, actionOnNegativeButton)
  }

  /**
   * Rather than only moving the camera, this asks the map presenter to load a route to the point
   * at its default zoom. showRoute and showAddress lead here.
   */
  override fun moveCameraTo(toCarLatLng: LatLng) {
    mapFragment?.let {
      (it.mPresenter as MapPresenter).loadRouteAtDefaultZoom(toCarLatLng)
    }
  }

  override fun showPromoCode(description: String) {
    AppSnackbar.make(window.decorView, getString(R.string.wrong_qr_code_title), description) {
      setPositiveButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  override fun showConfirmFragment(iconType: ConfirmIconType, onClose: () -> Unit) {
    super.showConfirmFragment(ConfirmIconType.SUCCESS, onClose)
  }

  /**
   * The null is cast to String? so the call resolves to the String overload of putExtra. The fault
   * screen opens with no QR code.
   */
  override fun showFault() {
    Intent(this, FaultActivity::class.java).apply {
      putExtra("OPEN_FAULT", true)
      putExtra("EXTRA_QR_CODE_FAULT", null as String?)
    }.also {
      startActivity(it)
    }
  }

  override fun showAccountVerification() {
    VerifyAccountDialog.newInstance(::makeVerificationPayment)
      .showFragment(supportFragmentManager, "VerifyAccountDialog")
  }

  /**
   * The payment button opens PaymentsActivity before closing the bar; the other button only closes
   * it.
   */
  override fun showVerificationRequired() {
    AppSnackbar.make(window.decorView, getString(R.string.verification_required_title), getString(R.string.verification_required_desc)) {
      setPositiveButton(getString(R.string.action_go_to_payment)) {
        startActivity(Intent(this@MainActivity, PaymentsActivity::class.java))
        dismiss()
      }
      setNegativeButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  /**
   * Opens settings on the driving licence form. showDocumentsExpired leads here.
   */
  override fun showEmptyState() {
    startActivity(
      Intent(applicationContext, SettingsActivity::class.java).apply {
        putExtra("OPEN_FILL_USER_DRIVING_LICENSE_DATA", true)
      }
    )
  }

  override fun showBusyIndicator() {
    mapFragment?.let {
      it.showLoading()
    }
  }

  override fun hideBusyIndicator() {
    binding.mainRenveNoBtn.hide()
  }

  /**
   * Opens reservation planning through an intent built on the application context. The spot button
   * reaches this through the presenter.
   */
  override fun showNoNetwork() {
    applicationContext?.let { context ->
      Intent(context, ScheduleReservationActivity::class.java).apply {
        putExtra("planReservation", true)
      }.also {
        startActivity(it)
      }
    }
  }

  /**
   * The cases are tried in order. SUCCESS closes the loader and refreshes the user state together
   * with the car. FAILED goes to the presenter without a failure, even when one was passed. Any
   * other status, or no state, with a failure goes to the presenter with that failure. Otherwise
   * the loader text follows the next step. With both arguments null, nothing happens.
   */
  override fun showScooterRental(scooterRentalState: ScooterRentalState?, failure: Failure?) {
    when {
      scooterRentalState?.status == ScooterRentalStatus.SUCCESS -> {
        dismissLoader()
        (presenter as MainPresenter).handleEvent(RefreshUserStateEventWithCarRefresh(true))
      }
      scooterRentalState?.status == ScooterRentalStatus.FAILED -> {
        (presenter as MainPresenter).handleScooterRentalState(scooterRentalState, null)
      }
      failure != null -> {
        (presenter as MainPresenter).handleScooterRentalState(scooterRentalState, failure)
      }
      else -> {
        scooterRentalState?.let { scooterRentalStatus ->
          with(presenter as MainPresenter) {
            when (scooterRentalStatus.startRentalAction) {
              StartRentalAction.ADD_RESERVATION -> {
                view?.showLoader(
                  resProvider.getString(R.string.reserving_scooter_title),
                  resProvider.getString(R.string.reserving_vehicle_description)
                )
              }
              // The preauthorization text here is always formatted with 10.0, whereas
              // showPreauthResult uses the selected vehicle's preauthCost.
              StartRentalAction.PREAUTHORIZATION -> {
                view?.showLoader(
                  resProvider.getString(R.string.preauthorize_payment_title),
                  resProvider.getFormattedString(R.string.preauthorize_payment_description, 10.0)
                )
              }
              StartRentalAction.OPEN_VEHICLE -> {
                view?.showLoader(
                  resProvider.getString(R.string.opening_vehicle_title),
                  resProvider.getString(R.string.opening_vehicle_description)
                )
              }
              else -> {}
            }
          }
        }
      }
    }
  }

  /**
   * NEW_TASK together with CLEAR_TASK empties the task before the start screen opens, so back does
   * not return to this screen.
   */
  override fun showLoginScreen() {
    Intent(this, StartActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }.also {
      startActivity(it)
    }
  }

  /**
   * Unlike showSignInPrompt, this tells the add-card screen that it was opened from the
   * reservation process.
   */
  override fun openPayments() {
    Intent(this, PaymentsActivity::class.java).apply {
      putExtra("OPEN_ADD_CARD", true)
      putExtra("FROM_RESERVATION_PROCESS", true)
    }.also {
      startActivity(it)
    }
  }

  /**
   * The map is reset and its loader hidden before the search. The car is looked up by vin in the
   * map presenter's last car list, then posted alone and, when it has a location, centered on. The
   * unavailable message shows whenever shown ends up null, which includes the cases of no car list
   * and no car with that vin.
   */
  override fun showInfoMessage(vin: String?) {
    mapFragment?.let {
      val mapPresenter = it.mPresenter as MapPresenter
      mapPresenter.view?.let { mapView ->
        mapView.postEvent(MainAction.Reset)
        mapView.hideLoading()
        val shown = mapPresenter.cars?.find { car -> car.vin == vin }?.let { car ->
          mapView.postEvent(MainAction.CarsFound(listOf(car), false))
          car.location?.let { location ->
            mapView.moveCameraTo(location)
          }
        }

        if (shown == null) {
          mapView.showInfoMessage(R.string.vehicle_unavailable_title, R.string.car_unavailable_desc, MessageType.INFO)
        }
      }
    }
  }

  // Closes the secondary sheet first, then the primary one, and otherwise collapses the car details.
  fun hideSheets() {
    // Drops the map's bottom padding before any sheet goes.
    showCarCount(0)
    // Each branch of this chain yields the non-null fragment, so only one level is removed per
    // call. With both sheets open, the first call removes the secondary sheet, the second call the
    // primary one, and only a third call collapses the car details.
    secondarySheet?.also { fragment ->
      supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_up, R.anim.slide_down_sheet, 0, 0)
        .apply {
          // The overlay belongs to the secondary sheet, so it is hidden only when that sheet goes.
          binding.grayOutContentContainer.hide()
          remove(fragment)
        }
        .commitAllowingStateLoss()
        .also {
          // The field is cleared as soon as the commit is scheduled, before the fragment has
          // actually left. commitAllowingStateLoss lets this run even after state has been saved.
          secondarySheet = null
        }
    } ?: primarySheet?.also { fragment ->
      supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_up, R.anim.slide_down_sheet, 0, 0)
        .apply {
          remove(fragment)
        }
        .commitAllowingStateLoss()
        .also {
          primarySheet = null
        }
    } ?: carDetailFragment()?.collapse()
  }

  /**
   * Any container other than secondarySheetContainer is treated as the primary one,
   * filterContainer included. The field is set before the fragment is shown, and the gray overlay
   * appears with every secondary sheet.
   */
  fun showSheetFragment(containerId: Int, fragment: BaseScreenFragment, tag: String) {
    if (containerId == R.id.secondarySheetContainer) {
      secondarySheet = fragment
      binding.grayOutContentContainer.show()
    } else {
      primarySheet = fragment
    }
    replaceFragmentWithAnimation(containerId, tag, R.anim.slide_up, R.anim.slide_down_sheet, fragment)
  }

  /**
   * Ends the rental through the rental sheet's own presenter, found by the tag that showCarRental
   * uses. With no rental sheet, nothing happens.
   */
  override fun showFinishedRentalSheet() {
    (supportFragmentManager.findFragmentByTag("CarRentalBottomSheetFragment") as? CarRentalFragment)
      ?.getPresenter()
      ?.let { (it as CarRentalPresenter).endRental(true) }
  }

  override fun showRefuelingDialog() {
    AppSnackbar.make(window.decorView, getString(R.string.payment_title_verification_in_progress), getString(R.string.payment_verification_in_progress_content)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  override fun showNewsHotspotInfo() {
    NewsHotspotInfoDialog().showFragment(supportFragmentManager, "NEWS_HOTSPOT_INFO_DIALOG")
  }

  /**
   * Opens payments on the add-card screen. The card-related bars use this for their add button.
   */
  override fun showSignInPrompt() {
    Intent(this, PaymentsActivity::class.java).apply {
      putExtra("OPEN_ADD_CARD", true)
    }.also {
      startActivity(it)
    }
  }

  override fun showPromotions() {
    Intent(this, PromotionActivity::class.java).apply {
      putExtra("showOffers", true)
    }.also {
      startActivity(it)
    }
  }

  override fun showBanner(label: String) {
    Intent(this@MainActivity, PaymentsActivity::class.java).also {
      startActivity(it)
    }
  }

  /**
   * Closes one sheet level first, then shows the business car info as the primary sheet.
   */
  override fun showCarInfo(vehicle: DisplayableCar) {
    hideSheets()
    BusinessCarInfoFragment().apply {
      arguments = bundleOf(
        "vehicle" to vehicle
      )
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "BusinessCarInfoFragment")
    }
  }

  /**
   * Settings opens on device verification with the vehicle, package and scan flag. A null package
   * type becomes STANDARD, and the Parcelable cast picks that overload of putExtra. CLEAR_TOP
   * closes any activities that sit above an existing SettingsActivity in the task.
   */
  override fun showOverlayFor(vehicleId: Long?, packageType: PackageType?, packageId: Long?, isQrScan: Boolean?) {
    Intent(applicationContext, SettingsActivity::class.java).apply {
      putExtra("OPEN_VERIFY_DEVICE", true)
      putExtra("VEHICLE_ID", vehicleId)
      putExtra("PACKAGE_TYPE", (packageType ?: PackageType.STANDARD) as Parcelable)
      putExtra("PACKAGE_ID", packageId)
      putExtra("QR_SCAN", isQrScan)
      addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }.also {
      startActivity(it)
    }
  }

  override fun showRadar(radar: Radar) {
    mapFragment?.showRadar(radar)
  }

  /**
   * Turns scroll and zoom gestures on and rotation off. hideGpsDisabledMap turns all three off.
   */
  override fun navigateToHistory() {
    mapFragment?.let {
      val googleMap = (it.mapController as MapControllerImpl).googleMap
      googleMap?.uiSettings?.run {
        isScrollGesturesEnabled = true
        isZoomGesturesEnabled = true
        isRotateGesturesEnabled = false
      }
    }
  }

  override fun hideGpsDisabledMap() {
    mapFragment?.let {
      val googleMap = (it.mapController as MapControllerImpl).googleMap
      googleMap?.uiSettings?.run {
        isScrollGesturesEnabled = false
        isZoomGesturesEnabled = false
        isRotateGesturesEnabled = false
      }
    }
  }

  /**
   * Every user event goes to the presenter's handleEvent, including the MainAction.Reset that
   * showCancelReservation's cancel button sends.
   */
  override fun onEvent(event: UserEvent) {
    (presenter as MainPresenter).handleEvent(event)
  }

  override fun closeDrawer() {
    binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
  }

  /**
   * Toggles the drawer at the button's own gravity, whereas closeDrawer and openMenu use
   * GravityCompat.START directly.
   */
  override fun showRentalMenu() {
    with(binding.mainMenuBtn) {
      drawerLayout?.let { drawer ->
        if (drawer.isDrawerOpen(gravity)) {
          drawer.closeDrawer(gravity)
        } else {
          drawer.openDrawer(gravity)
        }
      }
    }
  }

  /**
   * The rating dialog takes the reservation id as a string; showRentalSummary converts it from
   * Long.
   */
  override fun showRegistrationSheet(reservationId: String) {
    RatingDialogFragment().apply {
      arguments = bundleOf("reservationId" to reservationId)
    }.showFragment(supportFragmentManager, "ratingDialogTag")
  }

  /**
   * Shows the end rental info sheet in its switchAccount form, with the reservation and the
   * vehicle. showVehicleType shows the same fragment without switching.
   */
  override fun showBookingId(vin: String, reservationId: Long?) {
    EndRentalInfoFragment().apply {
      arguments = bundleOf(
        "switchAccount" to true,
        "reservationId" to reservationId,
        "vehicleVin" to vin
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, END_RENTAL_INFO)
    }
  }

  /**
   * Shows the package confirmation sheet; every argument except the vehicle type may be null.
   */
  override fun showPackageOffer(pricingPackage: PricePackageVersion?, vehicleId: Long?, vehicleType: VehicleType, vehicleName: String?) {
    ConfirmReservationFragment().apply {
      arguments = bundleOf(
        "pricingPackage" to pricingPackage,
        "vehicleId" to vehicleId,
        "vehicleType" to vehicleType,
        "vehicleName" to vehicleName
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, CONFIRM_RESERVATION_SHEET)
    }
  }

  override fun showHotSpotPlanner() {
    HotSpotDialog().showFragment(supportFragmentManager, "HotSpotDialog")
  }

  /**
   * The check on the open sheet is by identity (===): only the same HotSpotData object keeps that
   * sheet, while an equal copy opens a new one. Its return leaves showHotSpot itself, since let is
   * inlined.
   */
  override fun showHotSpot(hotSpotData: HotSpotData?) {
    // The open sheet of this very hot spot (telling of it as it starts and once confirmed) stays.
    supportFragmentManager.findFragmentByTag("HotSpotConfirmationFragment")?.arguments?.get("HOT_SPOT_DATA")?.let { if (it === hotSpotData) return }
    // The map is refreshed before the new sheet replaces the primary one.
    mapFragment?.let {
      (it.mPresenter as MapPresenter).refresh()
    }

    HotSpotConfirmationFragment().apply {
      arguments = bundleOf("HOT_SPOT_DATA" to hotSpotData)
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "HotSpotConfirmationFragment")
    }
  }

  override fun showNoCard() {
    AppSnackbar.make(window.decorView, getString(R.string.no_card_title), getString(R.string.no_card_desc)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.no_card_action_btn_add_card)) {
        showSignInPrompt()
        dismiss()
      }
      setNegativeButton(getString(R.string.action_cancel)) {
        dismiss()
      }
    }.show()
  }

  override fun openHelp() {
    Intent(this, CustomerServiceActivity::class.java).apply {
      putExtra("OPEN_HELP", true)
    }.also {
      startActivity(it)
    }
  }

  /**
   * The two callbacks travel in the arguments bundle, so their types must be ones that bundleOf
   * can store, or bundleOf throws.
   */
  override fun showSuspendScooter(
    pauseCost: String,
    refreshView: RefreshAction,
    scooterHoldFailure: ClosingErrorHandler
  ) {
    SuspendScooterSheetFragment().apply {
      arguments = bundleOf(
        "pauseCost" to pauseCost,
        "refreshRentalView" to refreshView,
        "scooterHoldFailure" to scooterHoldFailure
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, "SuspendScooterSheetFragment")
    }
  }

  /**
   * The app state is set to CAR_RESERVATION before the refresh, so the refresh runs in that state.
   */
  override fun refresh() {
    mapFragment?.let {
      (it.mPresenter as MapPresenter).updateAppState(ReservationAppState.CAR_RESERVATION)
      it.mPresenter.refresh()
    }
  }

  /**
   * Interaction sheets open as the secondary sheet under the tag that showCancelReservation also
   * uses, so either one replaces the other. No single-button text is given.
   */
  override fun showInteractionSheet(
    onRightClicked: () -> Unit,
    onLeftClicked: () -> Unit,
    onSingleBtnClicked: () -> Unit,
    rightButtonText: String,
    leftButtonText: String,
    sheetItems: List<SheetItem>
  ) {
    showSheetFragment(
      R.id.secondarySheetContainer,
      InteractionSheetFragment.newInstance(onRightClicked, onLeftClicked, onSingleBtnClicked, rightButtonText, leftButtonText, null, sheetItems),
      "CytaDorFragment"
    )
  }

  /**
   * onDismiss is set before the dialog is shown, so the callback runs when the dialog goes.
   */
  override fun showClosingError(carClosingError: CarClosingError, onClick: () -> Unit) {
    val dialog = CarClosingErrorDialog.newInstanceNotHold(carClosingError)
    dialog.onDismiss = { onClick() }
    dialog.showDialog(supportFragmentManager, "PelmeTraErrorDialog")
  }

  override fun openScheduleReservation(hubLocation: HubLocation) {
    Intent(this, ScheduleReservationActivity::class.java).apply {
      putExtra("fromMap", hubLocation)
    }.also {
      startActivity(it)
    }
  }

  override fun openRefuelingDialog() {
    RefuelingDialog().showFragment(supportFragmentManager, "RefuelingDialog")
  }

  /**
   * Opens the member code dialog with the given code; showCodeInput opens it with null.
   */
  override fun showTitle(code: String?) {
    MemberCodeDialog.newInstance(code).showFragment(supportFragmentManager, "MemberCodeDialog")
  }

  override fun showInfo(title: String, description: String) {
    AppSnackbar.make(window.decorView, title, description) {
      setPositiveButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  override fun showScooterFilter() {
    showSheetFragment(R.id.mainSheetContainer, ScooterFilterFragment(), "SolsaLorFragment")
  }

  // Never completes normally: the shrunk body always fails on a missing car list.
  override fun showScooterList() {
    throw NullPointerException()
  }

  /**
   * Uses the HotZonesDialog tag that hideGpsDisabled's dialog also uses.
   */
  override fun showZoneDiscount(discountAmount: String) {
    HotSpotDiscountDialog().apply {
      arguments = bundleOf("BUNDLE_HOT_SPOT_DISCOUNT" to discountAmount)
    }.showFragment(supportFragmentManager, "HotZonesDialog")
  }

  override fun showInitProgram() {
    InitProgramFragment().showFragment(supportFragmentManager, "InitProgramFragment")
  }

  override fun showCarOpenedDialog() {
    CarOpenedDialog().showFragment(supportFragmentManager, "CarOpenedDialogDialog")
  }

  /**
   * Both values are null when the response is null.
   */
  override fun showPaymentStatus(response: PaymentStatusResponse?) {
    (presenter as MainPresenter).showPaymentStatus(response?.paymentStatus, response?.retryPaymentUrl)
  }

  override fun openAccountSetup() {
    Intent(this, SettingsActivity::class.java).apply {
      putExtra("OPEN_SWITCH_ACCOUNTS", true)
      putExtra("IS_BUSINESS_TRIP_FLOW", false)
    }.also {
      startActivity(it)
    }
  }

  /**
   * The retry button opens the URL only when there is one. showUnpaidDebt passes null, so in that
   * case the button just closes the bar.
   */
  override fun showRetryPayment(retryPaymentUrl: String?) {
    AppSnackbar.make(window.decorView, getString(R.string.retry_payment_title), getString(R.string.retry_payment_desc)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.action_retry_payment)) {
        retryPaymentUrl?.let { showUrl(it) }
        dismiss()
      }
      setNegativeButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  /**
   * The map switches to cars, but the app state and zones are updated only when a last location is
   * known. Without one, only the vehicle type changes.
   */
  override fun refreshCarList() {
    mapFragment?.let {
      val vehicleType = VehicleType.CAR
      val mapPresenter = it.mPresenter as MapPresenter
      mapPresenter.vehicleType = vehicleType
      mapPresenter.locationManager.getLastLocation()?.let { location ->
        mapPresenter.updateAppState(mapPresenter.rentalLogic.getAppState())
        mapPresenter.loadZones(location, vehicleType)
      }
    }
  }

  override fun showCarRental() {
    showSheetFragment(R.id.mainSheetContainer, CarRentalFragment(), "CarRentalBottomSheetFragment")
  }

  /**
   * Taking a photo goes through openCamera; cancelling only closes the bar.
   */
  override fun showNoDrivingLicence() {
    AppSnackbar.make(window.decorView, getString(R.string.no_driving_licence_title), getString(R.string.no_driving_licence_desc)) {
      setPositiveButton(getString(R.string.action_take_photo)) {
        openCamera()
        dismiss()
      }
      setNegativeButton(getString(R.string.action_cancel)) {
        dismiss()
      }
    }.show()
  }

  override fun openBusinessTrips() {
    startActivity(Intent(this, BusinessTripActivity::class.java))
  }

  /**
   * Clears the loader, one sheet level, the map and its loader before the payment switch sheet
   * becomes the primary sheet.
   */
  override fun showSwitchProfilePayment(paymentId: String?) {
    dismissLoader()
    hideSheets()
    mapFragment?.clearMap()
    mapFragment?.hideLoading()
    showSheetFragment(
      R.id.mainSheetContainer,
      SwitchProfilePaymentFragment.newInstance(false, true, paymentId, false, false),
      "SwitchProfilePaymentFragment"
    )
  }

  /**
   * A null code does nothing, not even showing the loader.
   */
  override fun reserveByQrCode(qrCode: String?) {
    if (qrCode != null) {
      showLoader(getString(R.string.reserving_vehicle_title), getString(R.string.reserving_vehicle_description))
      val mainPresenter = presenter as MainPresenter
      // Once the backend has taken the code, the rental's steps are followed until it has started
      // (the loader goes and the rental shows) or failed (its dialog).
      mainPresenter.rentalLogic.startRentalFromCode(qrCode, mainPresenter.view, {
        // The unlock flow's steps come back through showScooterRental, and its subscription is
        // held by the presenter's disposables.
        mainPresenter.rentalLogic.startUnlockFlow(mainPresenter.view, { showScooterRental(it, null) },
          MultiStepResultHandler(mainPresenter, 0)).addTo(mainPresenter.disposables)
      }, MultiStepResultHandler(mainPresenter, 0))
    }
  }

  override fun resetScreen() {
    hideSheets()
    clearMap()
    hideMapLoader()
  }

  /**
   * A selected vehicle is reset first. The clusters are then cleared, the map switched to scooters
   * and reclustered so the markers are rebuilt for that type. Finally the normal buttons give way
   * to the relocation start and finish buttons.
   */
  override fun showScooterRelocationMode() {
    val binding = binding
    mapFragment?.let {
      val mapPresenter = it.mPresenter as MapPresenter
      if (mapPresenter.rentalLogic.selectedVehicle != null) {
        mapPresenter.view?.postEvent(MainAction.Reset)
      }
    }
    val vehicleType = VehicleType.SCOOTER
    mapFragment?.let {
      (it.mapController as MapControllerImpl).clearClusters()
      val mapPresenter = it.mPresenter as MapPresenter
      mapPresenter.vehicleType = vehicleType
      (it.mapController as MapControllerImpl).recluster()
    }
    with(binding) {
      mainRenveNoBtn.hide()
      scanRentBtn.hide()
      spotBtn.hide()
      startScooterRelocationBtn.show()
      finishScooterRelocationBtn.show()
    }
  }

  /**
   * Tries its cases in the same order as showScooterRental, using the preauth statuses and
   * handleRentalStartResponse instead.
   */
  override fun showPreauthResult(response: RentalPreauthResponse?, failure: Failure?) {
    when {
      response?.status == RentalPreauthStatus.SUCCESS -> {
        dismissLoader()
        (presenter as MainPresenter).handleEvent(RefreshUserStateEventWithCarRefresh(true))
      }
      response?.status == RentalPreauthStatus.FAILED -> {
        (presenter as MainPresenter).handleRentalStartResponse(response, null)
      }
      failure != null -> {
        (presenter as MainPresenter).handleRentalStartResponse(response, failure)
      }
      else -> {
        response?.let { preauthResponse ->
          with(presenter as MainPresenter) {
            when (preauthResponse.action) {
              StartRentalAction.ADD_RESERVATION -> {
                view?.showLoader(
                  resProvider.getString(R.string.reserving_scooter_title),
                  resProvider.getString(R.string.reserving_vehicle_description)
                )
              }
              StartRentalAction.PREAUTHORIZATION -> {
                view?.let { mainView ->
                  val title = resProvider.getString(R.string.preauthorize_payment_title)
                  // The amount is the selected vehicle's preauthCost, or 10.0 when no vehicle is
                  // selected or it has no cost. A preauthCost of 20.0, for example, is passed to
                  // the description format as 20.0.
                  val preauthCost = rentalLogic.selectedVehicle?.preauthCost ?: 10.0
                  mainView.showLoader(
                    title,
                    resProvider.getFormattedString(R.string.preauthorize_payment_description, preauthCost)
                  )
                }
              }
              StartRentalAction.OPEN_VEHICLE -> {
                view?.showLoader(
                  resProvider.getString(R.string.opening_vehicle_title),
                  resProvider.getString(R.string.opening_vehicle_description)
                )
              }
              else -> {}
            }
          }
        }
      }
    }
  }

  override fun showCardNotWorking() {
    AppSnackbar.make(window.decorView, getString(R.string.card_not_working_title), getString(R.string.card_not_working_desc)) {
      type = MessageType.ERROR
      setPositiveButton(getString(R.string.card_not_working_action_btn_edit_card)) {
        startActivity(Intent(this@MainActivity, PaymentsActivity::class.java))
        dismiss()
      }
      setNegativeButton(getString(R.string.action_cancel)) {
        dismiss()
      }
    }.show()
  }

  // Shows the sheet that belongs to the given state unless it is already the primary sheet.
  override fun showReservationState(appState: ReservationAppState) {
    // Drops the map's bottom padding whatever the state.
    showCarCount(0)
    when (appState) {
      ReservationAppState.CAR_RESERVATION -> {
        // For CAR_RESERVATION with the reservation sheet already primary, only an open secondary
        // sheet is closed. Otherwise one level is closed and the reservation sheet opens in its
        // scooter or car form. When rentalLogic has no reservation, nothing new opens.
        if (primarySheet !is CarReservationFragment) {
          hideSheets()
          val mainPresenter = presenter as MainPresenter
          mainPresenter.rentalLogic.getVehicleReservation()?.let { reservation ->
            if (reservation.vehicleType == VehicleType.SCOOTER) {
              mainPresenter.view?.showReservationSheet(true)
            } else {
              mainPresenter.view?.showReservationSheet(false)
            }
          }
        } else if (secondarySheet != null) {
          hideSheets()
        }
      }
      // CAR_RENTAL works the same way with the rental sheet.
      ReservationAppState.CAR_RENTAL -> {
        if (primarySheet !is CarRentalFragment) {
          hideSheets()
          showCarRental()
        } else if (secondarySheet != null) {
          hideSheets()
        }
      }
      // Both maintenance states check for a maintenance sheet. Switching between them therefore
      // keeps the sheet with the button state it was made with, and leaves an open secondary sheet
      // in place. Any other state closes one sheet level.
      ReservationAppState.CAR_MAINTENANCE -> {
        if (primarySheet !is MaintenanceSheetFragment) {
          hideSheets()
          setRentalButtonEnabled(false)
        }
      }
      ReservationAppState.CAR_SECOND_RESERVATION -> {
        if (primarySheet !is MaintenanceSheetFragment) {
          hideSheets()
          setRentalButtonEnabled(true)
        }
      }
      else -> hideSheets()
    }
  }

  override fun cancelPendingTasks() {}

  /**
   * The presenter is released first. Disposing then stops the notification stream, and a disposed
   * CompositeDisposable disposes anything added to it later at once. Once the references are null,
   * later map calls do nothing.
   */
  @Suppress("UNCHECKED_CAST")
  override fun releaseResources() {
    (presenter as LegacyBasePresenter<MainView, MainScreen>).release()
    disposables.dispose()
    mapFragment = null
    primarySheet = null
    secondarySheet = null
  }

  /**
   * The click callback travels in the bundle with the three prices, each of which may be null.
   */
  override fun showExtendReservation(
    dayPricing: Double?,
    nightPricing: Double?,
    currentPricing: Double?,
    onExtendReservationClicked: ReservationInit
  ) {
    ExtendReservationSheetFragment().apply {
      arguments = bundleOf(
        "dayPricing" to dayPricing,
        "nightPricing" to nightPricing,
        "currentPricing" to currentPricing,
        "onClick" to onExtendReservationClicked
      )
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, "ExtendReservationSheetFragment")
    }
  }

  override fun showFillUserData() {
    startActivity(
      Intent(applicationContext, SettingsActivity::class.java).apply {
        putExtra("OPEN_FILL_USER_DATA", true)
      }
    )
  }

  override fun clearMap() {
    mapFragment?.clearMap()
  }

  override fun showEmptyState2() {
    HubInfoDialog().showFragment(supportFragmentManager, "HubInfoDialog")
  }

  /**
   * On success the map gets the bottom sheet offset as padding, the radar sheet opens, and the
   * presenter's radar, if any, is drawn. A failed result does nothing. The launcher is not kept.
   */
  override fun openRadar() {
    launchForResult(Intent(this, RadarActivity::class.java), RadarContract()) { isSuccess ->
      val mainPresenter = presenter as MainPresenter
      if (isSuccess) {
        mainPresenter.view?.showCarCount(mainPresenter.resProvider.getBottomSheetOffset())
        mainPresenter.view?.hideTutorial()
        mainPresenter.radarLogic.getRadar()?.let { radar ->
          mainPresenter.view?.showRadar(radar)
        }
      }
    }
  }

  /**
   * The camera opens with an empty title, and the photo is passed to a ResultCallbackHandler for
   * this activity.
   */
  override fun openCamera() {
    cameraLauncher = launchForResult(CameraActivity.createIntent(applicationContext, ""), PhotoContract()) { photo ->
      ResultCallbackHandler(this)(photo)
    }
  }

  /**
   * Opens the link in an in-app browser sheet as the primary sheet.
   */
  override fun showCode(url: String) {
    BrowserFragment().apply {
      arguments = bundleOf("LINK" to url)
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "BrowserFragment")
    }
  }

  /**
   * Hands the coordinates to openMaps; this map's camera does not move.
   */
  override fun moveCamera(latitude: Double, longitude: Double) {
    openMaps(latitude, longitude)
  }

  /**
   * With no selected vehicle this still reserves, with id 0, the STANDARD package and no package
   * id.
   */
  override fun startRentalProcess() {
    val mainPresenter = presenter as MainPresenter
    val reservationLogic = mainPresenter.rentalLogic
    val vehicleId = reservationLogic.selectedVehicle?.vehicleId ?: 0L
    val packageType = reservationLogic.selectedVehicle?.packageType ?: PackageType.STANDARD
    mainPresenter.reserveVehicle(vehicleId, packageType, reservationLogic.selectedVehicle?.packageId)
  }

  /**
   * Confirming logs a scooter cancellation only when the reservation is a scooter; a car, or no
   * reservation at all, logs a car cancellation. It then sends the cancel event with the
   * USER_RESIGNED reason id. Refusing sends MainAction.Reset.
   */
  override fun showCancelReservation() {
    val onConfirm = {
      val mainPresenter = presenter as MainPresenter
      val vehicleType = mainPresenter.rentalLogic.getVehicleReservation()?.vehicleType
      if (vehicleType == VehicleType.SCOOTER) {
        mainPresenter.analyticsManager.logScooterReservationCancelled()
      } else {
        mainPresenter.analyticsManager.logCarReservationCancelled()
      }
      (presenter as MainPresenter).handleEvent(ReservationAction.Cancel(CancelReason.USER_RESIGNED.id))
    }
    val onCancel = {
      onEvent(MainAction.Reset)
    }
    showSheetFragment(
      R.id.secondarySheetContainer,
      InteractionSheetFragment.newInstance(
        onRightClick = onConfirm,
        onLeftClick = onCancel,
        onSingleBtnClick = {},
        rightButtonText = getString(R.string.action_confirm),
        leftButtonText = getString(R.string.action_cancel),
        singleButtonText = null,
        sheetItems = listOf(
          SheetItem.Info(getString(R.string.cancel_reservation_title), getString(R.string.cancel_reservation_description))
        )
      ),
      "CytaDorFragment"
    )
  }

  override fun showNewsInfo() {
    NewsInfoDialog().showFragment(supportFragmentManager, "NEWS_INFO_DIALOG")
  }

  /**
   * Back closes the drawer first, then collapses expanded car details. With no visible primary
   * sheet the default back runs. Otherwise the sheet for the current app state is shown again:
   * with a secondary sheet over the reservation sheet, for example,
   * showReservationState(CAR_RESERVATION) closes just the secondary one.
   */
  override fun onBackPressed() {
    if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
      binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
      return
    }
    if (carDetailFragment()?.isExpanded == true) {
      carDetailFragment()?.collapse()
    } else if (primarySheet?.isVisible != true) {
      super.onBackPressed()
    } else {
      val mainPresenter = presenter as MainPresenter
      mainPresenter.view?.showReservationState(mainPresenter.rentalLogic.getAppState())
    }
  }

  override fun dismiss() {
    hideSheets()
  }

  override fun showWebPage(scooterRelocationType: ScooterRelocationType) {
    ScooterRelocationMaintenanceFragment().apply {
      arguments = bundleOf("scooterRelocationType" to scooterRelocationType)
    }.also {
      showSheetFragment(R.id.secondarySheetContainer, it, "ScooterRelocationMaintenanceSheetFragment")
    }
  }

  /**
   * The mapScan extra is set only for map scans and left out otherwise. Results go to
   * ScanResultHandler or ScanFailureHandler, and the launcher is unregistered after one result.
   */
  override fun scanQrCode(mapScan: Boolean) {
    val intent = if (mapScan) {
      Intent(this, QrScanningActivity::class.java).putExtra("mapScan", true)
    } else {
      Intent(this, QrScanningActivity::class.java)
    }
    qrScanLauncher = launchForResult(intent, QrScanContract()) { result ->
      result.onSuccess(ScanResultHandler(this))
      result.onFailure(ScanFailureHandler(this))
      qrScanLauncher?.unregister()
    }
  }

  /**
   * A null type becomes CAR and a null vin an empty string, and the verification status is always
   * NONE. showRentUnavailable leads here.
   */
  override fun showBeforeRegistration(vehicleType: VehicleType?, vehicleVin: String?) {
    hideSheets()
    BeforeRegistrationSheetFragment().apply {
      arguments = bundleOf(
        "vehicleType" to (vehicleType ?: VehicleType.CAR),
        "vehicleVin" to (vehicleVin ?: ""),
        "VERIFICATION_STATUS" to CarAction.NONE
      )
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "BeforeRegistrationSheetFragment")
    }
  }

  override fun showScooterSearch() {
    showSheetFragment(R.id.mainSheetContainer, ScooterSearchFragment(), "MelsaRixFragment")
  }

  /**
   * The scooter flag may be null; showReservationDetails and showCountdown both pass null.
   */
  override fun showReservationSheet(isScooterReserved: Boolean?) {
    CarReservationFragment().apply {
      arguments = bundleOf("isScooterReserved" to isScooterReserved)
    }.also {
      showSheetFragment(R.id.mainSheetContainer, it, "CarReservationBottomSheetFragment")
    }
  }

  /**
   * The result listener is set on the sheet instance, not in its arguments.
   */
  override fun showSummary(summary: ReservationSummary) {
    RateAppBottomSheet().apply {
      arguments = bundleOf("SUMMARY" to summary)
      resultListener = RateAppSurveyLambda(this@MainActivity)
    }.showFragment(supportFragmentManager, "RateAppBottomSheet")
  }

  override fun showFaultDialog() {
    FaultDialog().showFragment(supportFragmentManager, "FAULT_DIALOG")
  }

  override fun showScooterClosingError() {
    ScooterClosingErrorDialog().showFragment(supportFragmentManager, "PelmeTraErrorDialog")
  }

  /**
   * Opens settings on the web view with headers at the verification URL and passes the web view
   * flag on unchanged. The method string is inserted into the query as given.
   */
  fun makeVerificationPayment(verificationMethod: String, isWebViewEnabled: Boolean) {
    // The method name is appended as the STRATEGY query parameter. The host is the backend's, which
    // the setting carsharing.api.url names as for AppComponent's base URL.
    val url = System.getProperty("carsharing.api.url", "https://api.carsharing.example") + "/eaw-rest-api/user/verification/strategy?STRATEGY=$verificationMethod"
    startActivity(
      Intent(applicationContext, SettingsActivity::class.java).apply {
        putExtra("OPEN_WEBVIEW_WITH_HEADERS", true)
        putExtra("REDIRECT_URL", url)
        putExtra("WEB_VIEW_ENABLED", isWebViewEnabled)
      }
    )
  }

  /**
   * Dials the helpline number taken from resources.
   */
  override fun showRetry2() {
    dialPhone(getString(R.string.helpline_number))
  }

  /**
   * Looks up the fragment in the carDetailFragment slot. The cast gives null when the slot is
   * empty and throws ClassCastException when it holds a fragment that is not a CarDetailSheet.
   */
  fun carDetailFragment(): CarDetailSheet? =
    supportFragmentManager.findFragmentById(R.id.carDetailFragment) as CarDetailSheet?

  override fun hideCarDetails() {
    carDetailFragment()?.collapse()
  }

  override fun closeVehicleDetails() {
    hideCarDetails()
  }

  // Both panel calls act on the primary sheet only, and only when it is a bottom sheet.
  override fun expandReservationPanel() {
    (primarySheet as? BottomSheetController)?.openSheet()
  }

  override fun setPanelExpanded(expanded: Boolean) {
    (primarySheet as? BottomSheetController)?.run {
      if (expanded) openSheet() else collapseSheet()
    }
  }

  override fun hideRentalPanel() {
    hideSheets()
  }

  override fun hideUserMenu() {
    binding.mainMenuBtn.hide()
  }

  override fun refreshMap() {
    mapFragment?.let {
      (it.mPresenter as MapPresenter).refresh()
    }
  }

  // Clears what the map draws and gives it back its full height.
  override fun resetMap() {
    clearRoute()
    hideZones()
  }

  /**
   * Only the scan button's enabled state changes; its visibility stays as it is.
   */
  override fun setScannerEnabled(enabled: Boolean) {
    binding.scanRentBtn.isEnabled = enabled
  }

  /**
   * The yes text and action become the dialog's positive button, and the no ones its negative
   * button. showMessageDialog reorders its own arguments into this call.
   */
  override fun showDialogWithActions(
    title: String?,
    message: String?,
    noText: String?,
    yesText: String?,
    noFunction: (() -> Unit)?,
    yesFunction: (() -> Unit)?,
    iconRes: Int?
  ) {
    DialogHost.showResultDialog(
      this,
      title,
      message,
      positiveButton = yesText,
      positiveAction = yesFunction,
      negativeButton = noText,
      negativeAction = noFunction,
      imageRes = iconRes
    )
  }

  override fun showMessageDialog(
    title: String?,
    message: String?,
    yesText: String?,
    yesFunction: (() -> Unit)?,
    noText: String?,
    noFunction: (() -> Unit)?,
    iconRes: Int?
  ) {
    showDialogWithActions(title, message, noText, yesText, noFunction, yesFunction, iconRes)
  }

  /**
   * Routes to showInfoMessage with the two resource ids.
   */
  override fun showSimpleDialog(title: Int, message: Int) {
    showInfoMessage(title, message)
  }

  override fun showInteraction(title: String, message: String) {
    showInfo(title, message)
  }

  override fun showZoneNotification(title: String, message: String) {
    showInfo(title, message)
  }

  // A scooter service driver's scooter: the sheet that unlocks its battery flap.
  override fun showServiceCarDetails(car: DisplayableCar) {
    car.vin?.let { showCityName(it) }
  }

  // Users who may not rent this vehicle get the registration sheet for it instead.
  override fun showRentUnavailable(vehicleType: VehicleType?, vin: String?) {
    showBeforeRegistration(vehicleType, vin)
  }

  override fun showHub(hub: HubLocation) {
    openScheduleReservation(hub)
  }

  override fun showMobilityPoint(point: MobilityPoints, vehicles: List<DisplayableCar>) {
    showMapItem(null, point)
  }

  override fun showStation(station: MapItem) {
    showMapItem(station, null)
  }

  override fun showPoi(poi: MapItem, distance: String?) {
    showMapItem(poi, null)
  }

  // The route is drawn from the user's position, so only the destination is passed on.
  override fun showRoute(start: LatLng, destination: LatLng) {
    moveCameraTo(destination)
  }

  override fun showFilters() {
    showTutorial()
  }

  override fun showRadar() {
    hideTutorial()
  }

  override fun showZones() {
    mapFragment?.let {
      (it.mPresenter as MapPresenter).refreshAreas()
    }
  }

  override fun showSlowZone() {
    mapFragment?.showSlowModeInfo()
  }

  override fun showOutOfZone() {
    mapFragment?.showMandatoryParkingInfo()
  }

  override fun showNoParkingZone() {
    mapFragment?.showDisableAreaInfo()
  }

  override fun showPackages(vehicleId: Long, packageId: Long?) {
    startActivity(Intent(this, PackagesActivity::class.java))
  }

  override fun showPaymentTypeSelection(message: String?) {
    startActivity(Intent(this, PaymentsActivity::class.java))
  }

  override fun showProfile() {
    openSettings()
  }

  // The member code dialog with no code lets the user type one in.
  override fun showCodeInput() {
    MemberCodeDialog.newInstance(null).showFragment(supportFragmentManager, "MemberCodeDialog")
  }

  override fun showUpcomingRelocation() {
    startActivity(Intent(this, ScheduleReservationActivity::class.java))
  }

  override fun openReservationList() {
    startActivity(Intent(this, ScheduleReservationActivity::class.java))
  }

  /**
   * Ends the rental only when the rental sheet is on screen.
   */
  override fun showEndingRental() {
    showFinishedRentalSheet()
  }

  /**
   * Opens the rental sheet even when it is already primary; startTripTimer checks this first.
   */
  override fun showTripStarted() {
    showCarRental()
  }

  /**
   * Any offer opens the promotions list with showOffers set.
   */
  override fun showOffer(offer: Offer) {
    showPromotions()
  }

  /**
   * Opens promotions without the showOffers flag, whatever the promotion.
   */
  override fun showPromotion(promotion: PromotionDetails) {
    startActivity(Intent(this, PromotionActivity::class.java))
  }

  override fun openLink(url: String) {
    openUrl(url)
  }

  override fun openMenu() {
    binding.mainDrawerLayout.openDrawer(GravityCompat.START)
  }

  // The menu screens are picked by their localized label, as the navigation menu does.
  override fun openMenuSection(section: String) {
    startActivity(Intent(this, OthersActivity::class.java).putExtra("selected_item", section))
  }

  /**
   * The reservations screen is chosen by its localized menu label, as openMenuSection expects.
   */
  override fun openHistory() {
    openMenuSection(getString(R.string.menu_your_reservations))
  }

  /**
   * Shows the service-unavailable message from resources.
   */
  override fun showFeatureUnavailable() {
    showInfoMessage(R.string.unavailable_title, R.string.error_service_unavailable)
  }

  // A finished rental is followed by its rating; cost and duration are shown on that screen's own
  // data.
  override fun showRentalSummary(reservationId: Long, cost: String?, duration: String?) {
    showRegistrationSheet(reservationId.toString())
  }

  override fun showReservationDetails() {
    showReservationSheet(null)
  }

  // Service users work in the scooter relocation mode.
  override fun enterServiceMode() {
    showScooterRelocationMode()
  }

  // A scan asked for from the map is a map scan.
  override fun showScanner() {
    scanQrCode(true)
  }

  override fun openQrScanner() {
    scanQrCode(false)
  }

  override fun hideZones() {
    mapFragment?.clearHexagons()
  }

  override fun clearRoute() {
    mapFragment?.clearPath()
  }

  override fun dismissDialog() {
    dismissLoader()
  }

  override fun clearCarMarkers() {
    mapFragment?.clearCarMarkers()
  }

  override fun showHelp() {
    openHelp()
  }

  override fun showMenu() {
    openMenu()
  }

  override fun hideLoading() {
    hideMapLoader()
  }

  // A rental already running is shown instead of the new reservation.
  override fun showRentalInProgress() {
    showCarRental()
  }

  override fun showDocumentsExpired() {
    showEmptyState()
  }

  override fun showUnpaidDebt() {
    showRetryPayment(null)
  }

  // The reservation sheet's right button (ReservationAction.Extend): its one
  // zero-argument sheet is the cancel confirmation; the priced extension opens from the panel.
  override fun showExtendOptions() {
    showCancelReservation()
  }

  // A profile action names the menu screen it opens.
  override fun showProfileAction(action: String) {
    openMenuSection(action)
  }

  // Zones with their own notice on the map show it; any other zone shows the given message
  // under its name.
  override fun showZoneInfo(zone: Zone, message: String?) {
    when (zone.type) {
      ZoneType.SLOW_MODE_AREA -> mapFragment?.showSlowModeInfo()
      ZoneType.END_RESERVATION_DISABLE -> mapFragment?.showDisableAreaInfo()
      ZoneType.MANDATORY_PARKING -> mapFragment?.showMandatoryParkingInfo()
      else -> message?.let { showInfo(zone.name, it) }
    }
  }

  /**
   * With no message, a zone without its own map notice shows nothing.
   */
  override fun showZoneDetails(zone: Zone) {
    showZoneInfo(zone, null)
  }

  override fun showArea(area: Zone) {
    showZoneInfo(area, null)
  }

  // An address without a location has nothing to show on the map.
  override fun showAddress(address: ConfirmedAddress) {
    address.location?.let { moveCameraTo(it) }
  }

  // The switch sheet for the rental and its car; it reads a missing vin as empty.
  override fun showSwitchRentalConfirmation(rentalId: Long, vin: String?) {
    showRentalTimer(rentalId, vin ?: "")
  }

  // A notice about the reservation; without text there is nothing to show.
  override fun showReservationInfo(message: String?) {
    message?.let { showInfo(getString(R.string.notification_title_your_reservation), it) }
  }

  // Shows the scooter parkings the map last loaded; before any load there are none.
  override fun showParkings() {
    mapFragment?.let { fragment ->
      (fragment.mPresenter as MapPresenter).mobilityPoints?.let { fragment.showScooterParkings(it) }
    }
  }

  /**
   * Uses the same tag as showRentalTimer, so either one replaces the other.
   */
  override fun openSwitchRental() {
    showSheetFragment(R.id.secondarySheetContainer, SwitchPriceFragment(), SWITCH_PRICE_SHEET)
  }

  override fun showAccountSuspended() {
    showInfoMessage(R.string.contract_is_blocked_title, R.string.contract_is_blocked_description, MessageType.ERROR)
  }

  // The rental sheet carries the trip timer; it is opened unless it is already the primary sheet.
  override fun startTripTimer() {
    if (primarySheet !is CarRentalFragment) {
      showCarRental()
    }
  }

  // The reservation sheet carries the reservation countdown.
  override fun showCountdown(time: Long) {
    if (primarySheet !is CarReservationFragment) {
      showReservationSheet(null)
    }
  }

  /**
   * Unlike showSheetFragment, this replaces the primary container without animation and leaves
   * primarySheet unchanged.
   */
  override fun showSearch() {
    supportFragmentManager.beginTransaction()
      .replace(R.id.mainSheetContainer, SearchDestinationFragment(), "SearchDestinationFragment")
      .commitAllowingStateLoss()
  }

  // A guest sees the car details in the logged-out form.
  override fun showVehicleInfo(car: DisplayableCar, distance: String?, price: String?, time: String?) {
    // The vehicle type comes from the car itself, and the premium option starts unchecked.
    openCarDetails(car, car.vehicleType, !(presenter as MainPresenter).accountLogic.isGuest(), false)
  }

  override fun showScooterDetails(scooter: DisplayableCar, battery: Int?, range: String?, price: String?) {
    showVehicleInfo(scooter, null, price, null)
  }

  // Shows the notification received last.
  override fun showNotifications() {
    remoteNotificationHandler.showPendingNotification(window.decorView, null)
  }

  override fun openNotificationCenter() {
    showNotifications()
  }

  // Invitations and referrals share the member code the user hands on.
  override fun showInvite() {
    showCodeInput()
  }

  override fun showReferral() {
    showCodeInput()
  }

  override fun openInvitations() {
    showCodeInput()
  }

  /**
   * Shows a plain, non-error bar.
   */
  override fun showNotificationMessage(text: String) {
    showMessage(text, false)
  }

  // A message bar with the text as its title and one button that closes it.
  fun showMessage(message: String, isError: Boolean) {
    AppSnackbar.make(window.decorView, message, "") {
      if (isError) {
        type = MessageType.ERROR
      }
      setPositiveButton(getString(R.string.action_understand)) {
        dismiss()
      }
    }.show()
  }

  /**
   * Leads through showRadar() and hideTutorial to the radar sheet.
   */
  override fun showRadarResult(result: String) {
    showRadar()
  }

  // Only the reservation id is known here, so the reservations history opens.
  override fun openReservationDetails(reservationId: Long, regNumber: String?, status: ReservationStatus?) {
    openHistory()
  }
}

/**
 * Tag shared by the pricing details, vehicle type and booking id sheets in the secondary
 * container.
 */
private const val END_RENTAL_INFO: String = "EndRentalInfoSheetFragment"

/**
 * Tag of the maintenance sheet; showPaymentVerification finds the sheet by this tag to page it.
 */
private const val MAINTENANCE: String = "MaintenanceBottomSheetFragment"

/**
 * Tag of the scooter maintenance sheet that showCityName opens.
 */
private const val CONFIRM_MAINTENANCE: String = "ConfirmScooterMaintenanceSheetFragment"

/**
 * Tag shared by the switch sheets of showRentalTimer and openSwitchRental.
 */
private const val SWITCH_PRICE_SHEET: String = "SwitchPriceSheetFragment"

/**
 * Tag of the package confirmation sheet from showPackageOffer.
 */
private const val CONFIRM_RESERVATION_SHEET: String = "ConfirmReservationSheetFragment"
