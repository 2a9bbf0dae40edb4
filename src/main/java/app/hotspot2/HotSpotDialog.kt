/*
 * Dialog for planning a ride to a hot spot. It builds a ToggleBinding2 over dialog_hot_spot and
 * forwards user actions to HotSpotPresenter, which calls back through the ScheduleView methods to
 * update texts, colours, toasts and bars. Tapping firstTv opens SearchAddressFragment, whose
 * choices go to the presenter and come back through showMessage. Tapping thirdTv opens a 24-hour
 * time picker seeded from the planned time. The toggle switches between ride-now mode, where
 * thirdTv is disabled, and planned mode. setupPresenterAndListeners must run before any view
 * callback, because it attaches this dialog as the presenter's view.
 */
package app.hotspot2

import android.app.TimePickerDialog
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import address.search.SearchAddressFragment
import app.carsharing.support.ShortToastLengthSecondary
import app.maintenance.BottomSheetHost
import app.maintenance.viewBinding
import app.toast.MessageType
import app.toast.NotificationBar
import app.toast.NotificationToast
import app.ui.binding.DualProgressBinding
import app.ui.binding.ToggleBinding2
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.time.LocalDateTime
import javax.inject.Inject
import pl.calnenex.carsharing.util.views.ToggleView
import pl.express.traficar.R

/**
 * Implements ScheduleView so the presenter can drive its views. mPresenter is injected, and
 * reading it before injection throws UninitializedPropertyAccessException.
 */
class HotSpotDialog : BaseHotSpotDialog(), ScheduleView, BottomSheetHost {

    @Inject
    lateinit var mPresenter: HotSpotPresenter

    /**
     * The same presenter, seen only as AddressSelectionListener, supplies the method references
     * handed to SearchAddressFragment in showLoading.
     */
    val presenter: AddressSelectionListener
        get() = mPresenter

    /**
     * Built from the dialog's root view by HotSpotBindingFactory, which throws if any required
     * view is missing.
     */
    val binding: ToggleBinding2 by viewBinding(HotSpotBindingFactory)
    override val layoutId: Int = R.layout.dialog_hot_spot

    override fun hasCloseButton(): Boolean = false

    override fun onStopped() {
    }
    override fun onHideRequested() {
        mPresenter.release()
    }
    override fun setupPresenterAndListeners() {
        // setView must come first: every later mPresenter.view call, including setTimeRange just
        // below, goes through it and does nothing while view is null.
        mPresenter.setView(this)
        mPresenter.setRouter(this)
        mPresenter.analyticsManager.logHotSpotDialogOpened()
        // Starts the planned time at the presenter's default, which is fixed when the presenter is
        // built; for example, built at 10:00, it is 10:15.
        mPresenter.plannedTime = mPresenter.defaultTime
        // The dialog opens in ride-now mode, with the time text disabled until the toggle is
        // checked.
        mPresenter.view?.setTimeRange(
            mPresenter.resProvider.getColor(R.color.colorGrey),
            mPresenter.resProvider.getColor(R.color.colorDisabled)
        )
        // Checked selects planned mode and unchecked returns to ride-now mode; both use grey for
        // the time text and the disabled colour for the title.
        binding.toggleView.setCheckListener { isChecked ->
            val grey = mPresenter.resProvider.getColor(R.color.colorGrey)
            val disabled = mPresenter.resProvider.getColor(R.color.colorDisabled)
            if (isChecked) {
                setRange(grey, disabled)
            } else {
                setTimeRange(grey, disabled)
            }
        }
        binding.imageButton.setOnClickListener { dismiss() }
        // showLoading opens the address search sheet rather than a progress view.
        binding.firstTv.setOnClickListener { showLoading() }
        // Seeds the picker with plannedTime, falling back to defaultTime while plannedTime is
        // null.
        binding.thirdTv.setOnClickListener { setDateTime(mPresenter.plannedTime ?: mPresenter.defaultTime) }
        // OK declares the ride (HotSpotListCallback closes the dialog once it is declared).
        binding.button.setOnClickListener { mPresenter.planRide() }
    }
    /**
     * Ride-now mode: the time can't be tapped, and the title shows the ride-now estimate text.
     * setStartTimeRange also lands here.
     */
    override fun setTimeRange(activeColor: Int, inactiveColor: Int) {
        binding.thirdTv.isEnabled = false
        binding.secondTv.text = getString(R.string.hotspot_ride_now_estimated_time_title)
        binding.thirdTv.setTextColor(activeColor)
        binding.secondTv.setTextColor(inactiveColor)
    }
    /**
     * Planned mode enables tapping the time to pick a new one. It is reached from the toggle and
     * from setEndTimeRange.
     */
    override fun setRange(activeColor: Int, inactiveColor: Int) {
        binding.thirdTv.isEnabled = true
        binding.secondTv.text = getString(R.string.hotspot_planned_estimated_time_title)
        binding.thirdTv.setTextColor(activeColor)
        binding.secondTv.setTextColor(inactiveColor)
    }
    /**
     * Shows the destination address; showAddress routes here too.
     */
    override fun showMessage(message: String?) {
        binding.firstTv.text = message
    }
    override fun showInfoMessage(
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        type: MessageType
    ) {
        // The bar is anchored at the binding root and shows the title and description strings.
        // type sets its message type, and the understand button calls hideAnimated.
        NotificationBar.make(
            binding.root,
            getString(titleRes),
            getString(descriptionRes)
        ) {
            this.type = type
            setPositiveButton(getString(R.string.action_understand)) { hideAnimated() }
        }.show()
    }
    /**
     * Shows descriptionRes as a short toast. The presenter and PlanResultHandler use it for
     * missing input and for refused plans, not for a duration.
     */
    override fun setMinDuration(@StringRes descriptionRes: Int) {
        NotificationToast.make(
            requireView(),
            getString(descriptionRes),
            ShortToastLengthSecondary
        ).show()
    }
    override fun showTime(time: String?) {
        binding.thirdTv.text = time
    }
    override fun showTitle(text: String) {
        binding.button.text = text
    }
    /**
     * Opens SearchAddressFragment in the child fragment manager under the tag
     * SearchAddressFragment. Its two callbacks pass the picked or confirmed address to the
     * presenter, which may reload the reach time and then calls showMessage.
     */
    override fun showLoading() {
        SearchAddressFragment().apply {
            onAddressSelected = this@HotSpotDialog.presenter::onAddressChosen
            onConfirmedAddressSelected = this@HotSpotDialog.presenter::onAddressConfirmed
            showFragment(this@HotSpotDialog.childFragmentManager, "SearchAddressFragment")
        }
    }
    /**
     * showRetry and finishFlow show and hide the secondary progress indicator of the included
     * layout.
     */
    override fun showRetry() {
        binding.includedLayout.secondaryProgress.show()
    }
    override fun finishFlow() {
        binding.includedLayout.secondaryProgress.hide()
    }
    /**
     * Only the hour and minute are passed, so the date part of today is not used; the last
     * argument selects 24-hour mode.
     */
    override fun setDateTime(today: LocalDateTime) {
        TimePickerDialog(
            activity,
            R.style.DateTimePickerDialogStyle,
            TimeSetListener(this),
            today.hour,
            today.minute,
            true
        ).show()
    }
    /**
     * These ScheduleView methods delegate to others; here the two Ints are passed on as the active
     * and inactive colours.
     */
    override fun setStartTimeRange(min: Int, max: Int) = setTimeRange(min, max)

    override fun setEndTimeRange(min: Int, max: Int) = setRange(min, max)

    override fun showAddress(address: String?) = showMessage(address)

    override fun showNoAvailableHubStringForDate(pickedDate: String) = showTitle(pickedDate)

    override fun showTitle() = showLoading()

    override fun getTheme(): Int {
        return R.style.DialogWhiteTheme
    }


    companion object {
        // Binds the dialog_hot_spot layout; every listed view is required.
        private object HotSpotBindingFactory : (View) -> ToggleBinding2 {
            override fun invoke(view: View): ToggleBinding2 {
                // Every lookup throws a NullPointerException naming the missing resource. Views
                // that are only checked (logo, scroll view, title, time description, hotSpotTv)
                // are not kept in the binding.
                fun missingView(id: Int) = NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
                ViewBindings.findChildViewById<ImageView>(view, R.id.hotSpotDialogLogoIv)
                    ?: throw missingView(R.id.hotSpotDialogLogoIv)
                val okBtn = ViewBindings.findChildViewById<Button>(view, R.id.hotSpotDialogOkBtn)
                    ?: throw missingView(R.id.hotSpotDialogOkBtn)
                val chart = ViewBindings.findChildViewById<View>(view, R.id.hotSpotDialogPb)
                    ?: throw missingView(R.id.hotSpotDialogPb)
                // The cast throws ClassCastException unless the view is a LinearProgressIndicator,
                // and the same indicator fills both slots of DualProgressBinding.
                val progressIndicator = chart as LinearProgressIndicator
                val progressBinding = DualProgressBinding(progressIndicator, progressIndicator)
                ViewBindings.findChildViewById<ScrollView>(view, R.id.hotSpotDialogSv)
                    ?: throw missingView(R.id.hotSpotDialogSv)
                ViewBindings.findChildViewById<TextView>(view, R.id.hotSpotDialogTitleTv)
                    ?: throw missingView(R.id.hotSpotDialogTitleTv)
                val ok = ViewBindings.findChildViewById<ImageButton>(view, R.id.hotSpotHideBtn)
                    ?: throw missingView(R.id.hotSpotHideBtn)
                val hotSpotLocationTv = ViewBindings.findChildViewById<TextView>(view, R.id.hotSpotLocationTv)
                    ?: throw missingView(R.id.hotSpotLocationTv)
                ViewBindings.findChildViewById<TextView>(view, R.id.hotSpotTimeDescriptionTv)
                    ?: throw missingView(R.id.hotSpotTimeDescriptionTv)
                val hotSpotTimeTitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.hotSpotTimeTitleTv)
                    ?: throw missingView(R.id.hotSpotTimeTitleTv)
                val hotSpotTimeTv = ViewBindings.findChildViewById<TextView>(view, R.id.hotSpotTimeTv)
                    ?: throw missingView(R.id.hotSpotTimeTv)
                val hotSpotToggleView = ViewBindings.findChildViewById<ToggleView>(view, R.id.hotSpotToggleView)
                    ?: throw missingView(R.id.hotSpotToggleView)
                ViewBindings.findChildViewById<TextView>(view, R.id.hotSpotTv)
                    ?: throw missingView(R.id.hotSpotTv)
                // The root must be a ConstraintLayout or the cast throws. The argument order must
                // match the ToggleBinding2 constructor.
                return ToggleBinding2(
                    view as ConstraintLayout,
                    okBtn,
                    progressBinding,
                    ok,
                    hotSpotLocationTv,
                    hotSpotTimeTitleTv,
                    hotSpotTimeTv,
                    hotSpotToggleView
                )
            }
        }
    }
}
