/*
 * Screen for creating or editing a business trip. onViewReady binds the presenter, reads optional
 * arguments and wires click listeners that open date and time pickers. Those listeners write back
 * into the public startTime and endTime fields, and other classes read those fields when
 * confirming or when recomputing the ride length. When an existing trip is passed in, the screen
 * switches to edit mode: it preloads that trip's times, shows the cancel control and starts with
 * confirm disabled. The presenter drives the confirm button and the ride length visibility through
 * the PlanRideViewActions methods.
 */
package businesstrip

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.core.view.isInvisible
import app.carsharing.support.hide
import app.carsharing.support.show
import app.drivinglicence.DialogClickListener
import app.format.DateFormatter
import app.maintenance.PassengerActionsListener
import app.maintenance.viewBinding
import app.picker.HourPickerClickListener
import dagger.hilt.android.AndroidEntryPoint
import pl.calnenex.carsharing.data.api.zendaVex.BusinessTripItem
import pl.calnenex.carsharing.databinding.FragmentPlanRideBinding
import pl.express.traficar.R
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.inject.Inject

@AndroidEntryPoint
class PlanRideFragment : HiltFragmentBase(), PlanRideViewActions, PassengerActionsListener {
    @Inject
    lateinit var mPresenter: BusinessTripPresenter
    /**
     * Exposed as PlanRidePresenter; the listeners cast it back to BusinessTripPresenter to reach
     * the trip logic and buildDurationText.
     */
    val presenter: PlanRidePresenter
        get() = mPresenter
    /**
     * Callback taken from arguments and handed on to the cancel and update flows; stays null when
     * absent.
     */
    var onSetupComplete: (() -> Unit)? = null
    /**
     * Null means a new trip is being created; ConfirmClickListener uses its id to choose update
     * over create.
     */
    var editedTrip: BusinessTripItem? = null
    override fun getLayoutResId(): Int = R.layout.fragment_plan_ride
    val binding by viewBinding(FragmentPlanRideBinding::bind)

    /**
     * Both default to the moment the fragment is constructed and are overwritten by the picker
     * callbacks or by an edited trip.
     */
    var startTime: LocalDateTime = LocalDateTime.now()
    var endTime: LocalDateTime = LocalDateTime.now()

    override fun releaseResources() {
        presenter.release()
    }

    override fun onViewReady() {
        // The presenter gets its view before any listener can fire, because the listeners pass
        // presenter.view to the trip logic.
        presenter.bindView(this)
        presenter.setRouter(this)

        // The safe cast yields null if the argument is missing or is not a function. Because of
        // type erasure, only the function arity is checked at runtime.
        onSetupComplete = arguments?.get("SETUP_TRIP_LIST") as? () -> Unit
        val editedRideData = arguments?.getParcelable<BusinessTripItem>("EDIT_RIDE_DATA")
        editedTrip = editedRideData

        val binding = binding
        binding.startDatePicker.pickDayButton.setOnClickListener(StartDateClickListener(this, binding))
        binding.startDatePicker.pickHourButton.setOnClickListener(StartTimeClickListener(this, binding))
        binding.endDatePicker.pickDayButton.setOnClickListener(DialogClickListener(1, this, binding))
        binding.endDatePicker.pickHourButton.setOnClickListener(HourPickerClickListener(2, this, binding))

        binding.rideReasonEditText.addTextChangedListener(ReasonTextWatcher(this))
        binding.confirmationLoader.loaderView.rightButton.setOnClickListener(ConfirmClickListener(this, binding))


        binding.startDatePicker.title.text = getString(R.string.start)
        binding.endDatePicker.title.text = getString(R.string.end)

        // Initial button labels show the default times; edit mode replaces them below.
        binding.startDatePicker.pickDayButton.text = startTime.format(
            DateTimeFormatter.ofPattern("dd.MM.yyyy")
        )
        binding.endDatePicker.pickDayButton.text =
            endTime.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        binding.startDatePicker.pickHourButton.text = startTime.format(
            DateTimeFormatter.ofPattern("HH:mm")
        )
        binding.endDatePicker.pickHourButton.text =
            endTime.format(DateTimeFormatter.ofPattern("HH:mm"))

        binding.rideLength.text = getString(R.string.empty_field)
        binding.confirmationLoader.loaderView.rightButton.text = getString(R.string.action_confirm)
        // Confirm starts enabled only when the reason field already has text.
        binding.confirmationLoader.loaderView.rightButton.isEnabled = binding.rideReasonEditText.text.isNullOrEmpty().not()
        binding.confirmationLoader.loaderView.leftButton.hide()

        // Edit mode replaces the default times with the trip's own times, so later picker
        // callbacks start from the trip's hour and minute.
        if (editedRideData != null) {
            val startTripTime = editedRideData.startDate
            val endTripTime = editedRideData.endDate
            binding.cancelRide.show()
            binding.title.text = getString(R.string.edit_your_ride)
            startTime = startTripTime
            endTime = endTripTime

            binding.startDatePicker.pickDayButton.text = DateFormatter.formatWithPattern(startTripTime, "dd.MM.yyyy")
            binding.endDatePicker.pickDayButton.text = DateFormatter.formatWithPattern(endTripTime, "dd.MM.yyyy")
            binding.startDatePicker.pickHourButton.text =
                DateFormatter.formatWithPattern(startTime, "HH:mm")
            binding.endDatePicker.pickHourButton.text =
                DateFormatter.formatWithPattern(endTime, "HH:mm")

            binding.rideLength.text = (presenter as BusinessTripPresenter).buildDurationText(
                startTripTime.toLocalDate(),
                endTripTime.toLocalDate(),
                startTime.toLocalTime(),
                endTime.toLocalTime()
            )
            // In edit mode, confirm starts disabled regardless of the reason text.
            binding.confirmationLoader.loaderView.rightButton.isEnabled = false
            binding.confirmationLoader.loaderView.leftButton.hide()
            binding.cancelRide.setOnClickListener(CancelClickListener(this, editedRideData))
        }

    }

    override fun onStopCleanup() {

    }

    /**
     * The dialog opens on today. Today is also the reference date DateSetListener uses, so earlier
     * dates are ignored even if the picker were to allow them.
     */
    fun showStartDatePicker(onDateSelected : (Int, Int, Int) -> Unit) {
        val currentDate = LocalDateTime.now()
        // monthValue is 1-based while DatePickerDialog expects 0-based months, hence the minus
        // one.
        val picker = DatePickerDialog(
            requireContext(),
            R.style.DateTimePickerDialogStyle,
            DateSetListener(this,  currentDate, onDateSelected),
            currentDate.year,
            currentDate.monthValue - 1,
            currentDate.dayOfMonth
        )
        // minDate takes epoch milliseconds; the local now is converted using the device's time zone.
        picker.datePicker.minDate = currentDate.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        picker.show()
    }

    override fun showRideLength() {
        binding.rideLength.show()
    }

    /**
     * Opens on the current hour and minute in 24-hour mode. It does not open on the stored
     * startTime.
     */
    fun showStartTimePicker(onTimeSelected : (Int, Int) -> Unit) {
        val currentDate = LocalDateTime.now()
        val picker = TimePickerDialog(
            requireContext(),
            R.style.DateTimePickerDialogStyle,
            TimeSetListener(onTimeSelected, this),
            currentDate.hour,
            currentDate.minute,
            true
        )
        picker.show()
    }

    /**
     * Disables confirm while a request is in progress; setConfirmReady re-enables it.
     */
    override fun setConfirmLoading() {
        binding.confirmationLoader.loaderView.rightButton.isEnabled = false
        binding.confirmationLoader.loaderView.leftButton.hide()
    }

    override fun hideRideLength() {
        // INVISIBLE keeps the view's layout space, so the surrounding layout does not shift.
        binding.rideLength.isInvisible = true
    }

    override fun setConfirmReady() {
        binding.confirmationLoader.loaderView.rightButton.isEnabled = true
        binding.confirmationLoader.loaderView.leftButton.hide()
    }

    companion object
}
