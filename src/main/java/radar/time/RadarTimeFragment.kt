/*
 * Hosts the radar time window screen. It binds itself as view and router of the injected presenter
 * and opens date and time dialogs whose handlers write the chosen bounds back through the
 * presenter. It shows the formatted range the presenter sends. The edit flag from the arguments
 * decides the button text and which analytics event is sent, and setupViews needs injection done
 * first because it reads mPresenter.
 */
package radar.time

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import app.belrerio.SheetClickListener
import app.carsharing.support.hide
import app.maintenance.viewBinding
import java.time.LocalDateTime
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentRadarTimeBinding
import pl.calnenex.carsharing.ui.settings.SettingsActivity
import pl.express.traficar.R

class RadarTimeFragment : BaseFragment(), RadarTimeView, RadarNavigator {

    companion object {
        /**
         * Used when there are no arguments or no IS_EDIT flag, so the screen opens in create mode.
         */
        const val DEFAULT_VALUE = false
    }

    @Inject
    lateinit var mPresenter: RadarTimePresenter

    /**
     * Exposes the presenter as its contract type; the set handlers cast it back to
     * RadarTimePresenter to reach the radar logic.
     */
    fun getPresenter(): RadarTimePresenterContract {
        return mPresenter
    }

    override val layoutId: Int
        get() = R.layout.fragment_radar_time

    private val binding: FragmentRadarTimeBinding by viewBinding(FragmentRadarTimeBinding::bind)

    override fun setupViews() {
        // Router and view are bound before any listener or updateDates call, so the first
        // showDates reaches this fragment.
        mPresenter.setRouter(this)
        mPresenter.bindView(this)

        // Each picker opens on the current moment, not on the stored bound; the handler still
        // keeps the stored parts it does not replace.
        binding.radarPickDateBtn.setOnClickListener { showDatePicker(true, LocalDateTime.now()) }
        binding.radarPickEndDateBtn.setOnClickListener { showDatePicker(false, LocalDateTime.now()) }
        binding.radarPickStartTimeBtn.setOnClickListener { showTimePicker(true, LocalDateTime.now()) }
        binding.radarPickEndTimeBtn.setOnClickListener { showTimePicker(false, LocalDateTime.now()) }

        binding.radarBackButton.setOnClickListener {
            close()
        }
        // Activating creates the radar (or, editing, updates its time) through the listener
        // written for this screen; its success callbacks go on to the summary or close.
        binding.radarActivateButton.setOnClickListener(SheetClickListener(this, 1))

        val isEdit = arguments?.getBoolean("IS_EDIT") ?: DEFAULT_VALUE
        mPresenter.isEditMode = isEdit

        val radarLogic = mPresenter.radarLogic

        val startsAtDate = radarLogic.getRadar()?.startDate ?: LocalDateTime.now()
        // With no radar, the range defaults to now through one hour later.
        val endsAtDate = radarLogic.getRadar()?.endDate ?: LocalDateTime.now().plusHours(1)
        mPresenter.updateDates(startsAtDate, endsAtDate)

        val analytics = mPresenter.analyticsManager
        if (isEdit) {
            analytics.trackEditOpened()
            // Goes through the presenter's view, which is this fragment once bindView has run.
            mPresenter.view?.showEditMode()
        } else analytics.trackCreateOpened()
    }

    override fun setupObservers() {}

    override fun showEditMode() {
        // Edit mode drops the step indicator and back button and relabels the action as update.
        binding.radarTimeStep.hide()
        binding.radarBackButton.hide()
        binding.radarActivateButton.text = getString(R.string.update)
    }

    override fun releasePresenter() {
        mPresenter.release()
    }

    override fun showDates(
        currentDate: String,
        currentEndDate: String,
        currentStartTime: String,
        currentEndTime: String
    ) {
        binding.radarPickDateBtn.text = currentDate
        binding.radarPickEndDateBtn.text = currentEndDate
        binding.radarPickStartTimeBtn.text = currentStartTime
        binding.radarPickEndTimeBtn.text = currentEndTime
    }

    override fun showTimePicker(isStart: Boolean, date: LocalDateTime) {
        // No dialog opens when the fragment has no context.
        context?.let {
            // The final true selects a 24-hour clock, matching the HH:mm text.
            val timePickerDialog = TimePickerDialog(
                it,
                R.style.DateTimePickerDialogStyle,
                TimeSetHandler(isStart, this),
                date.hour,
                date.minute,
                true
            )
            timePickerDialog.show()
        }
    }

    override fun showDatePicker(isStart: Boolean, date: LocalDateTime) {
        context?.let {
            // The dialog counts months from zero, so monthValue is lowered by one; the handler
            // adds it back.
            val datePickerDialog = DatePickerDialog(
                it,
                R.style.DateTimePickerDialogStyle,
                DateSetHandler(isStart, this),
                date.year,
                date.monthValue - 1,
                date.dayOfMonth
            )
            datePickerDialog.show()
        }
    }

    override fun openSettings() {
        // Opens settings with a flag asking it to show device verification, the route the
        // presenter takes for an unverified device.
        startActivity(
            Intent(
                context?.applicationContext,
                SettingsActivity::class.java
            ).apply {
                putExtra(
                    "OPEN_VERIFY_DEVICE_WITH_RADAR",
                    true
                )
            })
    }

    override fun close() {
        // Closing finishes the whole hosting activity, not just this fragment.
        activity?.finish()
    }
}
