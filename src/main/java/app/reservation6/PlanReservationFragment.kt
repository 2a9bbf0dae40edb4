/*
 * Runs the reservation planning screen: it binds the injected presenter, starts the city load,
 * attaches listeners to the four buttons, reads an optional hub location from the arguments and
 * draws the date and time labels. The date and time listeners write picks into selectedDate,
 * selectedTime and selectedDateTime, which act as shared state, and then pass the start to the
 * presenter. Each label redraw re-enables the next button.
 */
package app.reservation6

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.maintenance.BaseActivity
import app.maintenance.NavigationRouter
import app.maintenance.viewBinding
import app.ui.binding.ButtonPanelBinding2
import com.google.android.material.button.MaterialButton
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.scheduleReservation.HubLocation
import pl.express.traficar.R
import rx.RxUtils
import rental.endouthotspot.OtherOrScheduleClickListener
import rental.endouthotspot.TooFarOrBackClickListener

class PlanReservationFragment : BaseFragment(), PlanReservationView, NavigationRouter {
    override val layoutId = R.layout.fragment_plan_reservation

    @Inject
    lateinit var mPresenter: ScheduleReservationPresenter
    /**
     * Built by BindingFactory, which throws if any view it checks is absent from the layout.
     */
    private val binding by viewBinding(BindingFactory)
    private var hubLocation: HubLocation? = null

    /** The hub location passed in the arguments; null without one. */
    val hub: HubLocation?
        get() = hubLocation

    /**
     * Exposes mPresenter under the PlanReservationPresenter type; the casts back to
     * ScheduleReservationPresenter succeed because mPresenter has that type.
     */
    val presenter: PlanReservationPresenter
        get() = mPresenter

    /**
     * All three start at the fragment's creation time; selectedDate keeps that time of day until a
     * date pick sets it to midnight, and selectedTime starts 245 minutes ahead, so 09:00 becomes
     * 13:05.
     */
    var selectedDate: LocalDateTime = LocalDateTime.now()
    var selectedTime: LocalTime = LocalTime.now().plusMinutes(245)
    var selectedDateTime: LocalDateTime = LocalDateTime.now()

    override fun setupViews() {
        (activity as BaseActivity).setToolbarTitle(getString(R.string.order_title))
        (presenter as ScheduleReservationPresenter).bindView(this)
        (presenter as ScheduleReservationPresenter).setRouter(this)
        (presenter as ScheduleReservationPresenter).apply {
            RxUtils.addTo(
                // The service keeps the loaded cities for the location step; only a failure is
                // shown here.
                scheduleReservationLogic.fetchCities(view, {}, CitiesLoadErrorAction(this)),
                disposables
            )
        }
        binding.apply {
            footerButton.setOnClickListener(TooFarOrBackClickListener(this@PlanReservationFragment, 1))
            centerButton.setOnClickListener(DateClickListener(fragment = this@PlanReservationFragment, binding = binding))
            rightButton.setOnClickListener(TimeClickListener(fragment = this@PlanReservationFragment, binding = binding))
            leftButton.setOnClickListener(OtherOrScheduleClickListener(this@PlanReservationFragment, 1))
        }
        // Runs only when the argument exists; the safe cast gives null for any other type, leaving
        // the footer text and hubLocation null, and hasLocations and proceedIfReady are applied in
        // both cases.
        arguments?.getSerializable("HUB_LOCATION")?.let { serializable ->
            val location = serializable as? HubLocation

            binding.footerButton.apply {
                setTextColor(resources.getColor(R.color.colorBlack))
                text = location?.title
            }
            hubLocation = location
            (presenter as ScheduleReservationPresenter).apply {
                hasLocations = true
                proceedIfReady()
            }
        }
        // Before any pick this shows today's date and the current time plus 245 minutes.
        updateDateTimeLabels()
        finishFlow()
    }

    /**
     * The time label adds 245 minutes to selectedDateTime, so 14:10 shows as 18:15, and the date
     * label shows day and month such as 05.03.
     */
    fun updateDateTimeLabels() {
        binding.apply {

            centerButton.text = selectedDateTime.format(DateTimeFormatter.ofPattern("dd.MM"))

            rightButton.text = selectedDateTime.plusMinutes(245).format(DateTimeFormatter.ofPattern("HH:mm"))

            enableNextButton()
        }
    }

    override fun enableNextButton() {
        // In this view the next button is leftButton, the one wired to
        // OtherOrScheduleClickListener.
        binding.leftButton.isEnabled = true
    }

    override fun disableNextButton() {
        binding.leftButton.isEnabled = false
    }

    override fun onResumeView() {}

    override fun onPauseView() {}

    // Every view of the layout must be present; the first missing one is reported by its resource name.
    object BindingFactory : (View) -> ButtonPanelBinding2 {
        /**
         * id is reassigned before every lookup, so after the first miss it still names that view
         * for the message. Five views are only checked; the root and the four buttons found go
         * into ButtonPanelBinding2.
         */
        override fun invoke(view: View): ButtonPanelBinding2 {
            var id = R.id.closeCheckmark
            if (view.findViewById<ImageView>(id) != null) {
                id = R.id.datePickerContainer
                if (view.findViewById<ConstraintLayout>(id) != null) {
                    id = R.id.nextBtn
                    val nextBtn = view.findViewById<Button>(id)
                    if (nextBtn != null) {
                        id = R.id.pickDateText
                        if (view.findViewById<TextView>(id) != null) {
                            id = R.id.pickDayBtn
                            val pickDayBtn = view.findViewById<Button>(id)
                            if (pickDayBtn != null) {
                                id = R.id.pickHourBtn
                                val pickHourBtn = view.findViewById<Button>(id)
                                if (pickHourBtn != null) {
                                    id = R.id.reservationLocationBtn
                                    val reservationLocationBtn = view.findViewById<MaterialButton>(id)
                                    if (reservationLocationBtn != null) {
                                        id = R.id.reservationLocationText
                                        if (view.findViewById<TextView>(id) != null) {
                                            id = R.id.warningView
                                            if (view.findViewById<LinearLayout>(id) != null) {
                                                // The root must be a ConstraintLayout, or this cast
                                                // throws ClassCastException.
                                                return ButtonPanelBinding2(
                                                    view as ConstraintLayout,
                                                    nextBtn,
                                                    pickDayBtn,
                                                    pickHourBtn,
                                                    reservationLocationBtn
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
