/*
 * Runs the maintenance checklist screen during a rental. setupViews makes this fragment the
 * presenter's view and router, shows the car numbers, asks for the maintenance data by VIN and
 * starts a once-a-minute timer. Both subscriptions go into the presenter's disposables. The
 * presenter then calls back through the MaintenanceView methods to update the list, photo counter,
 * timer and dialogs. Row taps reach the presenter through MaintenanceItemClickListener,
 * releaseViews detaches the presenter, and onPause collapses the expandable container.
 */
package maintenance

import presentation.DiffCallback
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import app.maintenance.viewBinding
import app.soldevo.CarClosedDialog
import app.quarofen.CarClosingErrorDialog
import contracts.PhotoContract
import app.mapitem.MaintenanceActionListener
import app.toast.MessageType
import pl.calnenex.carsharing.ui.maintenance.selteVel.MaintenanceEvent
import app.carsharing.support.hide
import app.carsharing.support.launchForResult
import app.carsharing.support.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.toast.NotificationBar
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.common.CarClosingError
import pl.calnenex.carsharing.data.common.MaintenanceItem
import pl.calnenex.carsharing.data.common.onSuccess
import pl.calnenex.carsharing.databinding.FragmentSelteVelBinding
import pl.calnenex.carsharing.ui.camera.CameraActivity
import pl.express.traficar.R

class CarMaintenanceFragment : BaseMvpFragment(), MaintenanceView, MaintenanceCancelListener {

  @Inject lateinit var mPresenter: CarMaintenancePresenter

  lateinit var adapter: MaintenanceAdapter
  /**
   * Holds the camera launcher so that its own result callback can unregister it; it is null until
   * requestPhotoFromUser runs.
   */
  var dialogLauncher: ActivityResultLauncher<Intent?>? = null

  val binding by viewBinding(FragmentSelteVelBinding::bind)

  /**
   * Returns the same injected instance as mPresenter.
   */
  val presenter: CarMaintenancePresenter
    get() = mPresenter

  override val layoutId: Int = R.layout.fragment_car_maintenance

  override fun setupViews() {
    // View and router must be set first, because the calls below go through mPresenter.view with a
    // safe call and are skipped while it is null.
    mPresenter.also {
      it.view = this
      it.router = this
    }
    adapter = MaintenanceAdapter().also { it.listener = MaintenanceItemClickListener(this) }
    binding.selteVelRV.adapter = adapter

    binding.selteVelCommentBtn.setOnClickListener { presenter.onCommentClicked() }

    binding.selteVelConfirmBtn.setOnClickListener(MaintenanceActionListener(this, 1))

    binding.root.setOnTouchListener(CarMaintenanceTouchView(this, requireContext()))

    val rangeHelper = mPresenter.rentalLogic.reservation
    // The order number is used as the side number; with no reserved car both text fields stay
    // unset.
    rangeHelper?.reservedCar?.let { car ->
      mPresenter.view?.showCarInfo(car.orderNumber?.toString(), car.regNumber)
    }

    val reservation = mPresenter.rentalLogic.reservation
    val disposables = mPresenter.disposables

    // The data request needs the car's VIN, so without a reserved car or VIN nothing is loaded.
    reservation?.reservedCar?.vin?.let { vin ->
      mPresenter.carMaintenanceLogic.getMaintenanceData(vin, mPresenter.view, mPresenter.getMaintenanceDataHandler())
        .addTo(disposables)
    }

    // The elapsed time is now minus the start date read in the "Poland" zone; with no start date
    // it is 0, so the timer shows 0 minutes.
    val rentalTime = mPresenter.rentalLogic.reservation?.startDate
      ?.let { startDate -> System.currentTimeMillis() - startDate.atZone(ZoneId.of("Poland")).toInstant().toEpochMilli() }
      ?: 0L

    mPresenter.rentalElapsedMillis = rentalTime
    mPresenter.view?.showTimer(
      TimeUnit.MILLISECONDS.let {
        // Minutes are taken past the hour: 5,400,000 ms yields hours 1
        // and minutes 30.
        val hours = it.toHours(rentalTime)
        val minutes = it.toMinutes(rentalTime) % 60
        // Under one hour only minutes are shown: 1,500,000 ms gives hours 0 and minutes 25, which
        // uses the shorter string.
        if (hours == 0L) {
          mPresenter.resourceProvider.getFormattedString(R.string.car_rental_time, minutes)
        } else {
          mPresenter.resourceProvider.getFormattedString(R.string.car_rental_time_h_m, hours, minutes)
        }
      }
    )

    // interval first emits after one minute, so the text set above covers the first minute. Each
    // tick is formatted off the main thread and then posted to it.
    Observable.interval(1, TimeUnit.MINUTES)
      .map(RentalTimeFormatter(mPresenter))
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(onNext = { timeStr -> mPresenter.view?.showTimer(timeStr) })
      .addTo(disposables)
  }

  override fun setupObservers() {}

  override fun releaseViews() {
    mPresenter.detachView()
  }

  /**
   * The diff must be computed against the adapter's current list before that list is cleared and
   * refilled. Then only the changed rows are dispatched.
   */
  override fun showMaintenanceItems(maintenanceItems: List<MaintenanceItem>) {
    val oldList = adapter.items
    val result = DiffUtil.calculateDiff(DiffCallback(ItemsSameComparator, oldList, maintenanceItems))
    oldList.clear()
    oldList.addAll(maintenanceItems)
    result.dispatchUpdatesTo(adapter)
  }

  override fun showPricing(km: Double) {
    // With no activity or window, no bar is shown.
    activity?.window?.decorView?.also { decor ->
      NotificationBar.make(
        decor,
        getString(R.string.paid_zone_title),
        getString(R.string.paid_zone_description, km)
      ) {
        // The positive action gets both this fragment and the bar itself; the negative one gets
        // only the bar.
        setPositiveButton(getString(R.string.ok), CancelRentalAction(this@CarMaintenanceFragment, this))
        setNegativeButton(getString(R.string.cancel), DismissAction(this))
      }.show()
    }
  }

  override fun requestPhotoFromUser() {
    val intent = CameraActivity.createIntent(requireContext())
    // A launcher is registered for each request. Only a successful result reaches
    // PhotoUploadAction. The launcher is unregistered once any result arrives.
    dialogLauncher = launchForResult(intent, PhotoContract()) { either ->
      either.onSuccess(PhotoUploadAction(this@CarMaintenanceFragment))
      dialogLauncher?.unregister()
    }
  }

  override fun showClosingError(carClosingError: CarClosingError) {
    CarClosingErrorDialog.newInstanceNotHold(carClosingError).apply {
      // However the error dialog is dismissed, the presenter is asked again to close the rental,
      // with true.
      onDismiss = {
        this@CarMaintenanceFragment.mPresenter.closeRental(true)
      }
    }.show(childFragmentManager, "PelmeTraErrorDialog")
  }

  override fun showVehicleInfo(price: Long?, vehicleType: VehicleType?) {
    // A missing vehicle type falls back to CAR. The dialog goes on the activity's fragment
    // manager, so it is not tied to this fragment's child manager.
    CarClosedDialog.newInstance(price, vehicleType ?: VehicleType.CAR)
      .show(requireActivity().supportFragmentManager, "CarClosedDialog")
  }

  override fun showTimer(timeStr: String) {
    binding.selteVelTimerTv.text = timeStr
  }

  override fun showTitle(position: Int) {
    // Only the single row at this position is refreshed.
    adapter.notifyItemChanged(position)
  }

  override fun showPhotoState(counter: String, clear: Boolean) {
    binding.serviceChecklistCounter.text = counter
    // Without a context only the counter text changes. A true clear hides the warning and sets the
    // checked icon and the correct-ride colour; false does the opposite.
    context?.let {
      if (clear) {
        binding.selteVelWarningIv.hide()
        binding.maintenanceWarningIv.setImageResource(R.drawable.ic_maintenance_checked_white)
        binding.selteVelBannerV.setBackgroundColor(ContextCompat.getColor(it, R.color.colorCorrectRide))
      } else {
        binding.selteVelWarningIv.show()
        binding.maintenanceWarningIv.setImageResource(R.drawable.ic_maintenance_warning_white)
        binding.selteVelBannerV.setBackgroundColor(ContextCompat.getColor(it, R.color.colorWrongRide))
      }
    }
  }

  override fun showCommentAndPricing(comment: String, pricing: String) {

    MaintenanceCommentDialog().also {
      // The comment and pricing are passed under the keys COMMENT and PRICING, and the presenter
      // receives the dialog's result.
      it.arguments = bundleOf("COMMENT" to comment, "PRICING" to pricing)
      it.listener = presenter
      it.show(childFragmentManager, "SelteVelCommentDialog")
    }

  }

  override fun showCarInfo(sideNumber: String?, registrationNumber: String?) {
    binding.selteVelCarSideNumberTv.text = sideNumber
    binding.selteVelRegistrationNumberTv.text = registrationNumber
  }

  /**
   * Both buttons are always switched together, here and in enablePriceButton.
   */
  fun disablePriceButton() {
    binding.selteVelCommentBtn.isEnabled = false
    binding.selteVelConfirmBtn.isEnabled = false
  }

  fun enablePriceButton() {
    binding.selteVelCommentBtn.isEnabled = true
    binding.selteVelConfirmBtn.isEnabled = true
  }

  fun expandContainer() {
    // setExpanded is called only when the state would change.
    if (binding.expandableMaintenanceContainer.isExpanded.not()) {
      binding.expandableMaintenanceContainer.setExpanded(true)
    }
  }

  fun collapseContainer() {
    if (binding.expandableMaintenanceContainer.isExpanded) {
      binding.expandableMaintenanceContainer.setExpanded(false)
    }
  }

  override fun showCounter(position: Int) {
    adapter.notifyItemChanged(position)
  }

  override fun showMessage(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
  }

  override fun showError(title: String?, message: String?) {
    // A null title or message becomes an empty string before the base-class error message is
    // shown.
    showMessage(title.orEmpty(), message.orEmpty(), MessageType.ERROR)
  }

  /**
   * The rental is being closed: the buttons stay off until the screen changes.
   */
  override fun showEmpty() {
    disablePriceButton()
  }

  override fun showDone() {
    enablePriceButton()
  }

  /**
   * Cancelling the maintenance goes back to the start screen.
   */
  override fun onCancelled() {
    postEvent(MaintenanceEvent.Cancel)
  }

  override fun onPause() {
    super.onPause()
    // The checklist container is collapsed whenever the screen is paused.
    collapseContainer()
  }

  companion object
}
