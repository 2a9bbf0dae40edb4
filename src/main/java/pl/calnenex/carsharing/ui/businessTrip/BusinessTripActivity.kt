/*
 * Hosts the business-trip booking flow, showing full-screen steps through showFragment and a
 * single bottom sheet in mainSheetContainer behind a gray overlay. UI events arrive at onEvent and
 * go to BusinessTripPresenter.handleEvent. They come back as ProjectView calls that pick the next
 * fragment or sheet. sheetFragment is the only record of the open sheet: showSheet sets it, and
 * showProgress removes that fragment and clears it. Until init assigns the presenter's view,
 * events produce no view calls, because every presenter call on the view is null-safe.
 */
package pl.calnenex.carsharing.ui.businessTrip

import androidx.viewbinding.ViewBinding
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import booking.BusinessPeriodFragment
import teltevan.BusinessCarGroupsFragment
import businesstrip.BaseBusinessTripActivity
import app.businesstrip.BusinessTripClickListener
import businesstrip.BusinessTripContract
import ui.calendar.CalendarTabFragment
import businesstrip.cartimetable.CarTimeTableFragment
import databinding.ActivityBusinessTripBinding
import app.ui.binding.ToolbarAppBarBinding
import app.ui.views.TripDestinationFragment
import hublocation.HubLocationFragment
import cytador.InteractionSheetFragment
import javax.inject.Inject
import app.maintenance.BaseBottomSheet
import app.maintenance.BaseScreenFragment
import app.maintenance.EventReceiver
import pl.calnenex.carsharing.data.api.zendaVex.CarOffer
import pl.calnenex.carsharing.data.common.sheetInfo.SheetItem
import pl.express.traficar.R
import businesstrip.PlanRideFragment
import app.businesstrip3.ReservationSummaryFragment
import app.carsharing.support.hide
import app.carsharing.support.show
import triptype.TripTypePickerFragment
import app.calendar2.Refreshable

class BusinessTripActivity : BaseBusinessTripActivity(), BusinessTripContract.ProjectView,
  EventReceiver<BusinessTripEvent> {

  /**
   * Injected. init assigns this activity as both its view and its router, and releaseResources
   * calls release on it.
   */
  @Inject
  lateinit var mPresenter: BusinessTripPresenter

  /**
   * Fragment most recently placed in mainSheetContainer by showSheet, or null when no sheet is
   * open; showProgress uses it to know what to remove.
   */
  private var sheetFragment: BaseScreenFragment? = null

  // Inflates the layout and fails with the name of the first required view that is missing
  private val binding: ActivityBusinessTripBinding by lazy(LazyThreadSafetyMode.NONE) {
    // Inflated without a parent, and the root is later cast to ConstraintLayout, so a layout with
    // a different root type throws ClassCastException.
    val view = layoutInflater.inflate(R.layout.activity_business_trip, null, false)
    // Starts at container and is moved forward just before each next lookup. For example, with
    // container found but grayOutContentContainer absent, it stays at grayOutContentContainer.
    var missingId = R.id.container
    if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container) != null) {
      missingId = R.id.grayOutContentContainer
      val grayOutContentContainer =
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.grayOutContentContainer)
      if (grayOutContentContainer != null) {
        missingId = R.id.mainSheetContainer
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.mainSheetContainer) != null) {
          // container and mainSheetContainer are only checked for presence; the binding stores
          // just the root and grayOutContentContainer.
          return@lazy ActivityBusinessTripBinding(view as ConstraintLayout, grayOutContentContainer)
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  /**
   * Reading binding here forces the lazy inflation on the first call.
   */
  override fun getBinding(): ViewBinding = binding


  override fun init() {
    mPresenter.view = this
    mPresenter.router = this
    // Taps on the gray overlay behind the sheet go to a BusinessTripClickListener built with this
    // activity and 0.
    binding.grayOutContentContainer.setOnClickListener(BusinessTripClickListener(this, 0))
    // The calendar tab is the first screen, titled with the same string that the toolbar gets
    // below.
    showFragment(
      CalendarTabFragment(),
      getString(R.string.notification_channel_reservation_name)
    )
    setupToolbar(ToolbarAppBarBinding.bind(binding.root))
    setToolbarTitle(getString(R.string.notification_channel_reservation_name))
  }


  /**
   * Records the fragment as the open sheet, shows the overlay and places the fragment in
   * mainSheetContainer under the tag with slide animations. The field is simply overwritten, so it
   * always points to the newest sheet.
   */
  fun showSheet(fragment: BaseScreenFragment, tag: String) {
    sheetFragment = fragment
    binding.grayOutContentContainer.show()
    replaceFragmentWithAnimation(
      R.id.mainSheetContainer,
      tag,
      R.anim.slide_up,
      R.anim.slide_down_sheet,
      fragment
    )
  }

  override fun refreshOffers() {
    showSheet(
      PlanRideFragment().apply {
        // Both keys are put with null values, whereas showErrorDialog opens PlanRideFragment with
        // no arguments at all.
        arguments = bundleOf("EDIT_RIDE_DATA" to null, "SETUP_TRIP_LIST" to null)
      }, "PlanRideFragment"
    )
  }

  /**
   * Closes the open sheet by hiding the overlay, removing sheetFragment with slide animations and
   * clearing the field. With no open sheet it does nothing.
   */
  override fun showProgress() {
    sheetFragment?.let {
      val transaction = supportFragmentManager.beginTransaction()
      transaction.setCustomAnimations(
        R.anim.slide_up,
        R.anim.slide_down_sheet,
        0,
        0
      )
      binding.grayOutContentContainer.hide()
      transaction.remove(it)
      // commitAllowingStateLoss lets the removal commit even after the activity state is saved,
      // accepting that it may be lost on restore.
      transaction.commitAllowingStateLoss()
      // Cleared so that a second call is a no-op and the next showSheet records a fresh sheet.
      sheetFragment = null
    }
  }

  /**
   * Opens the trip type picker as the sheet, in answer to TripTypeEvent.
   */
  override fun hideProgress() = showSheet(TripTypePickerFragment(), "TripTypePickerFragment")

  override fun cancelPendingTasks() {
  }

  override fun releaseResources() = mPresenter.release()

  /**
   * Every event goes straight to the presenter, which answers by calling back into this activity
   * as its view.
   */
  override fun onEvent(event: BusinessTripEvent) = mPresenter.handleEvent(event)

  /**
   * Opens PlanRideFragment as a sheet with no arguments, in answer to PlanRideEvent.
   */
  override fun showErrorDialog() = showSheet(PlanRideFragment(), "PlanRideFragment")

  /**
   * Refreshes only when a fragment tagged ZendaVexFragment exists; a non-Refreshable fragment
   * under that tag makes the cast throw.
   */
  override fun navigateBack() {
    val fragment =
      supportFragmentManager.findFragmentByTag("ZendaVexFragment") as Refreshable?
    fragment?.refresh()
  }


  /**
   * Reached from BackEvent or from the cancel dialog's positive click through
   * ReturnToActivityAction. It dismisses the loader and then pops the fragment back stack with
   * popBackStack(0, 0).
   */
  override fun hideEmptyState() {
    dismissLoader()
    supportFragmentManager.popBackStack(0, 0)
  }

  /**
   * Closes any open sheet first, then shows HubLocationFragment with IS_ORANGE_FLOW set to true.
   */
  override fun showEmptyState() {
    showProgress()
    showFragment(
      HubLocationFragment().apply {
        arguments = bundleOf("IS_ORANGE_FLOW" to true)
      },
      getString(R.string.trip_local_place_toolbar)
    )
  }


  /**
   * Unlike setButtonsEnabled, this leaves an open sheet in place. The two flags go to
   * TripDestinationFragment under its own key constants.
   */
  override fun setRefreshEnabled(isSorting: Boolean, isTimeSorting: Boolean) {
    showFragment(
      TripDestinationFragment().apply {
        arguments = bundleOf(
          TripDestinationFragment.internalFlowKey to isSorting,
          TripDestinationFragment.editingFlowKey to isTimeSorting
        )
      },
      getString(R.string.csb_destination_location)
    )
  }

  /**
   * Closes any open sheet, then opens BusinessPeriodFragment. For example, PeriodPickerEvent(true,
   * false) gives IS_INTERNAL_FLOW true and IS_EDITING_FLOW false.
   */
  override fun setButtonsEnabled(internalFlow: Boolean, editingFlow: Boolean) {
    showProgress()
    showFragment(
      BusinessPeriodFragment().apply {
        arguments = bundleOf(
          "IS_INTERNAL_FLOW" to internalFlow,
          "IS_EDITING_FLOW" to editingFlow
        )
      },
      getString(R.string.period_picker_title)
    )
  }

  /**
   * The three flags fill positions four to six of newInstance, after the fixed false, false, true,
   * with null for the last two; any open sheet stays.
   */
  override fun setFilterState(
    isSorting: Boolean,
    isTimeSorting: Boolean,
    isChargesFiltering: Boolean
  ) {

    showFragment(
      ReservationSummaryFragment.newInstance(
        false,
        false,
        true,
        isSorting,
        isTimeSorting,
        isChargesFiltering,
        null,
        null
      ),
      getString(R.string.order_summary_title)
    )
  }

  /**
   * bundleOf accepts the CarOffer only if it is a type a Bundle can hold, such as Parcelable or
   * Serializable, and throws otherwise.
   */
  override fun showCarOffer(selectedCar: CarOffer) {
    showFragment(
      CarTimeTableFragment().apply {
        arguments = bundleOf("SELECTED_CAR" to selectedCar)
      },
      getString(R.string.rating_dialog_show_details)
    )
  }

  /**
   * Shows BusinessCarGroupsFragment with a null title, in answer to InfoEvent.
   */
  override fun clearOffers() = showFragment(BusinessCarGroupsFragment(), null)

  /**
   * Opens a confirmation sheet for cancelling reservation id. The right button calls
   * cancelReservation(id) on the presenter, and the left button closes the sheet through
   * showProgress.
   */
  override fun showMessage(id: Int) {
    showSheet(
      InteractionSheetFragment.newInstanceWithDefaults(
        onRightClick = { mPresenter.cancelReservation(id) },
        onLeftClick = { showProgress() },
        rightButtonText = getString(R.string.action_confirm),
        leftButtonText = getString(R.string.action_back),
        sheetItems = listOf(
          SheetItem.Info(
            getString(R.string.cancel_trip_sheet_title),
            getString(R.string.cancel_trip_sheet_description)
          )
        )
      ), "CytaDorFragment"
    )
  }
}
