/*
 * Shows one business car-sharing reservation: a map with the route or markers, a ride details card
 * with a passenger list and two action buttons, or a create/edit form in place of the card. The
 * injected presenter drives the screen by calling the view methods here, and user taps go back to
 * it either directly or through listener objects that are handed this fragment. The map controller
 * is built and its view attached before the presenter is attached, and the presenter is attached
 * only after map setup finishes. Outcomes leave through nullable lambda fields set by the host.
 * The private functions at the end build the view binding and throw, naming the missing id, when a
 * required child view is absent.
 */
package app.di

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.PolylineOptions
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.calnenex.carsharing.renveNo.module.data.MiviRix
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.renveNo.module.data.Passenger
import pl.calnenex.carsharing.renveNo.module.util.map.MapControllerImpl
import pl.express.traficar.R
import presentation.BaseViewFragment
import app.maintenance.ViewBindingDelegates
import app.adapter.PassengerAdapter
import androidx.core.content.ContextCompat
import databinding.CreateRideBinding
import databinding.CsbFragmentBusinessReservationDetailsBinding
import databinding.RideDetailsBinding
import databinding.ToolbarBinding
import app.carsharing.support.hide
import app.carsharing.support.show
import map.support.toGoogleLatLng
import map.support.setupView
import presentation.PassengerAction
import views.ViewFinder

class BusinessReservationDetailsFragment : BaseViewFragment(), BusinessReservationView,
    PassengerActionsListener {

    /**
     * Built by bindReservationDetails from the fragment's root view; any missing required child
     * makes that call throw a NullPointerException naming the id.
     */
    val binding by ViewBindingDelegates.viewBinding<CsbFragmentBusinessReservationDetailsBinding>(
        this, ::bindReservationDetails
    )
    /**
     * Host-set callback run by close(); like the other three lambdas it is called with ?. so,
     * while unset, the event is dropped without error.
     */
    var backListener: (() -> Unit)? = null
    /**
     * Run by onReservationCanceled.
     */
    var retryListener: (() -> Unit)? = null
    /**
     * Receives true from onShow (and so from showLoading) and false from onHide.
     */
    var resultListener: ((Boolean) -> Unit)? = null
    /**
     * Run by showCalendar, so asking for the calendar here closes through the host.
     */
    var closeListener: (() -> Unit)? = null

    /**
     * Lateinit and first read inside the coroutine launched by bindViews, so it must be injected
     * before that coroutine runs or the read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: ReservationDetailsPresenter
    /**
     * Assigned in bindViews; showRoute, showMarkers, moveMapTo and showRouteEnds all read it and
     * its mMap.
     */
    lateinit var mapController: MapControllerImpl

    /**
     * The root of this layout must be a ConstraintLayout, because bindReservationDetails casts the
     * root view to that type.
     */
    override fun getLayoutResId(): Int = R.layout.csb_fragment_business_reservation_details

    override fun bindViews() {
        // The map controller is built and its view attached before the presenter starts, because
        // presenter callbacks such as showRoute and showRouteEnds read the lateinit mapController
        // and would throw if it were not yet set.
        val callback = MapInitCallback(this, 0)
        // Passing viewLifecycleOwner ties the scope used below to the fragment's view, so the
        // setup coroutine is cancelled when the view is destroyed.
        mapController = MapControllerImpl(requireContext(), viewLifecycleOwner)
        mapController.callback = callback
        val mapContainer = binding.mapFl
        // The MapView uses the controller's context and is handed to the controller before it is
        // added to the mapFl container.
        val mapView = MapView(mapController.context)
        mapController.mapView = mapView
        mapContainer.addView(mapView)
        // Map setup runs as a coroutine in the controller's lifecycle owner's scope rather than
        // blocking bindViews. The presenter starts once the map is ready: its route and markers
        // draw on mMap, and a route answered before the map would find it unset. The ready map
        // then shows the ride's ends, or the company's address for a new ride.
        mapController.lifecycleOwner.lifecycleScope.launch {
            mapController.setupView()
            mPresenter.attachView(this@BusinessReservationDetailsFragment)
            mPresenter.attachRouter(this@BusinessReservationDetailsFragment)
            mPresenter.showRouteOrLocation()
        }
    }

    /**
     * Called when the views go away; the presenter is told to clear, while attachView and
     * attachRouter happen again only through bindViews.
     */
    override fun releaseViews() {
        mPresenter.clear()
    }

    override fun showCalendar() {
        closeListener?.invoke()
    }

    override fun onReservationCanceled() {
        retryListener?.invoke()
    }

    /**
     * Each call builds a new adapter and layout manager and replaces what the list had. Only when
     * isEditable is true is a tap forwarded to the presenter with the row position; the action
     * argument is ignored. Otherwise selectedItem keeps the adapter's own value.
     */
    fun setupPassengers(passengers: List<Passenger>, isEditable: Boolean) {
        val adapter = PassengerAdapter().apply {
            items = passengers
            if (isEditable) {
                selectedItem = { _: PassengerAction, position: Int ->
                    mPresenter.onHourSelected(position)
                }
            }
        }
        binding.xPassengersRv.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    /**
     * Fills the ride details card from the reservation and makes the card visible. The times are
     * cut to whole minutes before printing, so a start of 08:30:45 shows as "08:30", because
     * LocalTime.toString omits zero seconds.
     */
    fun showReservationDetails(reservation: MiviRix, endDate: String?) {
        binding.xRideDetailsCv.root.show()
        binding.xRideDetailsCv.xfromTimeTv.text =
            reservation.startDate.toLocalTime().truncatedTo(ChronoUnit.MINUTES).toString()
        binding.xRideDetailsCv.xToTimeTv.text =
            reservation.endDate.toLocalTime().truncatedTo(ChronoUnit.MINUTES).toString()
        binding.xRideDetailsCv.xStartRoutePointTv.text = reservation.startAddress
        binding.xRideDetailsCv.xEndRoutePointTV.text = reservation.startAddress
        binding.xRideDetailsCv.xMidRoutePoint.text = reservation.endAddress
        binding.xRideDetailsCv.xDriverTv.text = reservation.username
        binding.xRideDetailsCv.xCarIdTv.text = reservation.carOrderNumber.toString()
        binding.xRideDetailsCv.xCarRegTv.text = reservation.carRegNumber
        // A null endDate hides the end date row instead of leaving stale text in it; a non-null
        // one shows the row with that text.
        if (endDate != null) {
            binding.xRideDetailsCv.xEndDateTv.show()
            binding.xRideDetailsCv.xEndDateTv.text = endDate
        } else {
            binding.xRideDetailsCv.xEndDateTv.hide()
        }
    }

    override fun showSelectedDate(dateString: String) {
        // The icon and click listener are set again on every call, and setOnClickListener replaces
        // any listener set before.
        binding.toolbar.backBtn.setImageResource(R.drawable.csb_ic_back)
        with(binding.toolbar) {
            title.text = dateString
            backBtn.setOnClickListener(BackClickListener(this@BusinessReservationDetailsFragment, 0))
        }
    }

    override fun close() {
        backListener?.invoke()
    }

    /**
     * Owner view: the passenger list is editable, the create form is hidden, the left button reads
     * as cancel, and the right button takes its label and colours from the presenter. Both buttons
     * are shown and get fresh listeners.
     */
    override fun showOwnerReservation(
        reservation: MiviRix,
        endDate: String?,
        rightBtnText: String,
        btnTextColor: Int,
        bkgColor: ColorStateList?
    ) {
        showReservationDetails(reservation, endDate)
        setupPassengers(reservation.passengers, true)
        with(binding) {
            xCreateRideCv.xCreateRideCl.hide()
            xLeftBtn.text = getString(R.string.csb_reservation_cancel)
            xRightBtn.show()
            xRightBtn.text = rightBtnText
            xRightBtn.backgroundTintList = bkgColor
            xRightBtn.setTextColor(btnTextColor)
            xRightBtn.setOnClickListener(RightButtonClickListener(this@BusinessReservationDetailsFragment))
            xLeftBtn.show()
            xLeftBtn.setOnClickListener(LeftButtonClickListener(this@BusinessReservationDetailsFragment))
        }
    }

    /**
     * The presenter uses this to gate the right button, which the edit and new forms disable at
     * first.
     */
    override fun setReservationButtonEnabled(isEnabled: Boolean) {
        binding.xRightBtn.isEnabled = isEnabled
    }

    /**
     * Same as onShow, so a loading state reaches the host as resultListener(true).
     */
    override fun showLoading() = onShow()

    override fun onShow() {
        resultListener?.invoke(true)
    }

    override fun onHide() {
        resultListener?.invoke(false)
    }

    /**
     * Draws the route as a 5-pixel polyline in the light primary colour, then puts the start
     * marker on the first point and the end marker on the last. The list must not be empty:
     * first() throws NoSuchElementException on an empty list. A single point gives both markers
     * the same spot.
     */
    override fun showRoute(points: List<LatLng>) {
        val googlePoints = points.map { it.toGoogleLatLng() }
        val polyline = PolylineOptions().apply {
            color(
                ContextCompat.getColor(
                    mapController.context,
                    R.color.csb_colorPrimaryLight
                )
            )
            width(5f)
            visible(true)
            addAll(googlePoints)
        }
        mapController.mMap.addPolyline(polyline)
        mapController.addMarker(points.first(), true)
        mapController.addMarker(points.last(), false)
    }

    /**
     * When the fragment has no context, as when it is detached, the message is not shown.
     */
    override fun showMessage(message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    fun showMarkers(startPoint: LatLng, endPoint: LatLng) {
        // true marks the start point and false the end point, the same as in showRoute and
        // showRouteEnds.
        mapController.addMarker(startPoint, true)
        mapController.addMarker(endPoint, false)
        // Moves the camera so both points are in view.
        mapController.animateToBounds(startPoint, endPoint)
    }

    /**
     * Centres the camera on the point at zoom level 15 and marks it with a start marker.
     */
    override fun moveMapTo(point: LatLng) {
        mapController.mMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                point.toGoogleLatLng(), 15f
            )
        )
        mapController.addMarker(point, true)
    }

    override fun showEndDate(endDateStr: String) {
        binding.xCreateRideCv.xEndDateBtn.text = endDateStr
    }

    /**
     * isFromTime selects which form button gets the text: true for the start time, false for the
     * end time.
     */
    override fun showTime(time: String, isFromTime: Boolean) {
        if (isFromTime) {
            binding.xCreateRideCv.xFromTimeBtn.text = time
        } else {
            binding.xCreateRideCv.xToTimeBtn.text = time
        }
    }

    override fun setResultText(result: String) {
        binding.xCreateRideCv.xDestinationPointTv.text = result
    }

    /**
     * The same address fills both the start and the end labels of the form.
     */
    override fun showStartAddress(address: String) {
        binding.xCreateRideCv.xStartPointTv.text = address
        binding.xCreateRideCv.xEndPointTV.text = address
    }

    /**
     * DatePickerDialog counts months from zero, so monthValue is reduced by one: March (3) is
     * passed as 2. fromDate is used as the picker's minDate in epoch milliseconds, so earlier days
     * cannot be chosen.
     */
    override fun showDatePicker(currentDate: LocalDate, fromDate: Long) {
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            R.style.CsbDateTimePickerDialogStyle,
            DateSelectedListener(this),
            currentDate.year,
            currentDate.monthValue - 1,
            currentDate.dayOfMonth
        )
        datePickerDialog.setTitle("")
        datePickerDialog.datePicker.minDate = fromDate
        datePickerDialog.show()
    }

    /**
     * Uses a 24-hour clock. isFromTime is carried into the listener so the chosen time is matched
     * to the same field the picker was opened for.
     */
    override fun showTimePicker(hour: Int, minutes: Int, isFromTime: Boolean) {
        val timePickerDialog = TimePickerDialog(
            this.activity,
            R.style.CsbDateTimePickerDialogStyle,
            TimeSelectedListener(this, isFromTime),
            hour,
            minutes,
            true
        )
        timePickerDialog.setTitle("")
        timePickerDialog.show()
    }

    /**
     * Confirmation dialog: the positive button asks the presenter to remove the passenger for the
     * given id and then dismisses, while the negative button is handled by DialogCancelListener.
     */
    override fun showHour(reservationId: Int) {
        AlertDialog.Builder(requireActivity(), R.style.CsbAlertDialogTheme)
            .setMessage(getString(R.string.csb_business_rides_rp_alert))
            .setNegativeButton(R.string.csb_business_rides_rp_negative, DialogCancelListener)
            .setPositiveButton(
                R.string.csb_business_rides_rp_positive,
                DialogInterface.OnClickListener { dialog, _ ->
                    mPresenter.removePassenger(reservationId)
                    dialog.dismiss()
                }).show()
    }

    /**
     * Edit mode swaps the details card, passenger list and left button for the create form. The
     * form is prefilled with the reservation's times, end date and end address, and the right
     * button is labelled OK.
     */
    override fun showReservationEdit(
        reservation: MiviRix,
        fromTime: String,
        toTime: String,
        endDateStr: String,
        rightBtnText: String,
        bkgColor: ColorStateList?,
        btnColor: ColorStateList?
    ) {
        with(binding) {
            xRideDetailsCv.root.hide()
            xPassengersRv.hide()
            xLeftBtn.hide()
            xCreateRideCv.xCreateRideCl.show()
            xRightBtn.text = getString(R.string.csb_ok)
            xRightBtn.backgroundTintList = btnColor
            xRightBtn.setTextColor(bkgColor)
            // The right button starts disabled; the presenter enables it through
            // setReservationButtonEnabled once the input allows confirming.
            xRightBtn.isEnabled = false
            xCreateRideCv.xFromTimeBtn.text = fromTime
            xCreateRideCv.xToTimeBtn.text = toTime
            xCreateRideCv.xDestinationPointTv.text = reservation.endAddress
            xCreateRideCv.xEndDateBtn.text = endDateStr
            // Called with true, while showNewReservation passes false; the value reaches only
            // ConfirmClickListener.
            this@BusinessReservationDetailsFragment.bindButtonListeners(true)
        }
    }

    /**
     * New ride mode: the same form as edit mode, but only the end date is prefilled and the right
     * button uses the text it is given. It also starts disabled.
     */
    override fun showNewReservation(
        endDateStr: String,
        rightBtnText: String,
        bkgColor: ColorStateList?,
        btnColor: ColorStateList?
    ) {
        with(binding) {
            xRideDetailsCv.root.hide()
            xPassengersRv.hide()
            xLeftBtn.hide()
            xCreateRideCv.xCreateRideCl.show()
            xRightBtn.text = rightBtnText
            xRightBtn.backgroundTintList = btnColor
            xRightBtn.setTextColor(bkgColor)
            xRightBtn.isEnabled = false
            xCreateRideCv.xEndDateBtn.text = endDateStr
            this@BusinessReservationDetailsFragment.bindButtonListeners(false)
        }
    }

    /**
     * Start and end markers plus a camera move that fits both points, the same steps as
     * showMarkers.
     */
    override fun showRouteEnds(startPoint: LatLng, endPoint: LatLng) {
        mapController.addMarker(startPoint, true)
        mapController.addMarker(endPoint, false)
        mapController.animateToBounds(startPoint, endPoint)
    }

    /**
     * Attaches listeners to the form's four controls and the right button, each built around this
     * fragment. Because setOnClickListener replaces, this overrides any listener the right button
     * got in an earlier mode.
     */
    fun bindButtonListeners(isPassenger: Boolean) {
        with(binding) {
            xCreateRideCv.xFromTimeBtn.setOnClickListener(
                ReservationEditClickListener(this@BusinessReservationDetailsFragment)
            )
            xCreateRideCv.xToTimeBtn.setOnClickListener(
                CancelClickListener(this@BusinessReservationDetailsFragment)
            )
            xCreateRideCv.xDestinationPointTv.setOnClickListener(
                DateClickListener(this@BusinessReservationDetailsFragment)
            )
            xCreateRideCv.xEndDateBtn.setOnClickListener(
                TimeClickListener(this@BusinessReservationDetailsFragment)
            )
            xRightBtn.setOnClickListener(
                ConfirmClickListener(this@BusinessReservationDetailsFragment, isPassenger)
            )
        }
    }

    /**
     * Confirmation dialog: the positive button asks the presenter to resign the reservation and
     * then dismisses.
     */
    override fun showInfo() {
        AlertDialog.Builder(requireActivity(), R.style.CsbAlertDialogTheme)
            .setMessage(getString(R.string.csb_business_rides_rr_alert))
            .setNegativeButton(R.string.csb_business_rides_rr_negative, DialogCancelListener)
            .setPositiveButton(
                R.string.csb_business_rides_rr_positive,
                DialogInterface.OnClickListener { dialog, _ ->
                    mPresenter.resignReservation()
                    dialog.dismiss()
                }).show()
    }

    /**
     * A started ride is shown read-only: the passenger list is not editable and both action
     * buttons are hidden.
     */
    override fun showStartedReservation(reservation: MiviRix, endDate: String?) {
        showReservationDetails(reservation, endDate)
        setupPassengers(reservation.passengers, false)
        with(binding) {
            xRightBtn.hide()
            xLeftBtn.hide()
        }
    }

    /**
     * The same read-only details are shown, and reservation.isPassenger picks the single action. A
     * passenger gets a resign button on the left, and anyone else gets a join button on the right.
     */
    override fun showPassengerReservation(reservation: MiviRix, endDate: String?) {
        showReservationDetails(reservation, endDate)
        setupPassengers(reservation.passengers, false)
        if (reservation.isPassenger) {
            with(binding) {
                xRightBtn.hide()
                xLeftBtn.show()
                xLeftBtn.text = getString(R.string.csb_business_rides_resign)
                xLeftBtn.setOnClickListener(
                    ReservationDetailsNavigator(this@BusinessReservationDetailsFragment, 0)
                )
            }
        } else {
            with(binding) {
                xRightBtn.show()
                xRightBtn.text = getString(R.string.csb_business_rides_join)
                xLeftBtn.hide()
                xRightBtn.setOnClickListener(JoinClickListener(this@BusinessReservationDetailsFragment))
            }
        }
    }

    companion object
}

// Looks up every required child view, failing with the id of the first one that is missing.
private fun bindReservationDetails(view: View): CsbFragmentBusinessReservationDetailsBinding {
    // The guideline and mapCv are only checked for presence and are not kept in the binding.
    if ((ViewFinder.findChildViewById(R.id.guideline_vertical_50, view) as Guideline?) == null) {
        missingView(view, R.id.guideline_vertical_50)
    }
    if ((ViewFinder.findChildViewById(R.id.mapCv, view) as CardView?) == null) {
        missingView(view, R.id.mapCv)
    }
    // missingView returns Nothing, so after the elvis operator each of these values has a non-null
    // type.
    val mapFl = ViewFinder.findChildViewById(R.id.mapFl, view) as FrameLayout?
        ?: missingView(view, R.id.mapFl)
    val toolbarView = ViewFinder.findChildViewById<View>(R.id.toolbar, view)
        ?: missingView(view, R.id.toolbar)
    // The toolbar is an included layout, so it gets its own binding from the found view.
    val toolbar = ToolbarBinding.bind(toolbarView)
    val createRideView = ViewFinder.findChildViewById<View>(R.id.xCreateRideCv, view)
        ?: missingView(view, R.id.xCreateRideCv)
    // The create form and the ride card are bound by their own functions, which look only within
    // those subtrees.
    val createRide = bindCreateRide(createRideView)
    val xLeftBtn = ViewFinder.findChildViewById(R.id.xLeftBtn, view) as Button?
        ?: missingView(view, R.id.xLeftBtn)
    val xPassengersRv = ViewFinder.findChildViewById(R.id.xPassengersRv, view) as RecyclerView?
        ?: missingView(view, R.id.xPassengersRv)
    val rideDetailsView = ViewFinder.findChildViewById<View>(R.id.xRideDetailsCv, view)
        ?: missingView(view, R.id.xRideDetailsCv)
    val rideDetails = bindRideDetails(rideDetailsView)
    val xRightBtn = ViewFinder.findChildViewById(R.id.xRightBtn, view) as Button?
        ?: missingView(view, R.id.xRightBtn)
    // The root cast throws ClassCastException when the layout root is not a ConstraintLayout. The
    // arguments must follow the binding constructor's parameter order.
    return CsbFragmentBusinessReservationDetailsBinding(
        view as ConstraintLayout,
        mapFl,
        toolbar,
        createRide,
        xLeftBtn,
        xPassengersRv,
        rideDetails,
        xRightBtn
    )
}

/**
 * The included form's root is itself the ConstraintLayout, so it is passed both as the binding
 * root and as xCreateRideCl. pointsIv and xEndDateTV are only checked for presence.
 */
private fun bindCreateRide(view: View): CreateRideBinding {
    if ((ViewFinder.findChildViewById(R.id.pointsIv, view) as ImageView?) == null) {
        missingView(view, R.id.pointsIv)
    }
    val xCreateRideCl = view as ConstraintLayout
    val xDestinationPointTv = ViewFinder.findChildViewById(R.id.xDestinationPointTv, view) as TextView?
        ?: missingView(view, R.id.xDestinationPointTv)
    val xEndDateBtn = ViewFinder.findChildViewById(R.id.xEndDateBtn, view) as Button?
        ?: missingView(view, R.id.xEndDateBtn)
    if ((ViewFinder.findChildViewById(R.id.xEndDateTV, view) as TextView?) == null) {
        missingView(view, R.id.xEndDateTV)
    }
    val xEndPointTV = ViewFinder.findChildViewById(R.id.xEndPointTV, view) as TextView?
        ?: missingView(view, R.id.xEndPointTV)
    val xFromTimeBtn = ViewFinder.findChildViewById(R.id.xFromTimeBtn, view) as Button?
        ?: missingView(view, R.id.xFromTimeBtn)
    val xStartPointTv = ViewFinder.findChildViewById(R.id.xStartPointTv, view) as TextView?
        ?: missingView(view, R.id.xStartPointTv)
    val xToTimeBtn = ViewFinder.findChildViewById(R.id.xToTimeBtn, view) as Button?
        ?: missingView(view, R.id.xToTimeBtn)
    return CreateRideBinding(
        xCreateRideCl,
        xCreateRideCl,
        xDestinationPointTv,
        xEndDateBtn,
        xEndPointTV,
        xFromTimeBtn,
        xStartPointTv,
        xToTimeBtn
    )
}

/**
 * The card's root must be a CardView. carTv, pointsIv and xPassengerIv are required but not kept;
 * this pointsIv lookup searches only the card, separately from the form's lookup.
 */
private fun bindRideDetails(view: View): RideDetailsBinding {
    if ((ViewFinder.findChildViewById(R.id.carTv, view) as TextView?) == null) {
        missingView(view, R.id.carTv)
    }
    if ((ViewFinder.findChildViewById(R.id.pointsIv, view) as ImageView?) == null) {
        missingView(view, R.id.pointsIv)
    }
    val xCarIdTv = ViewFinder.findChildViewById(R.id.xCarIdTv, view) as TextView?
        ?: missingView(view, R.id.xCarIdTv)
    val xCarRegTv = ViewFinder.findChildViewById(R.id.xCarRegTv, view) as TextView?
        ?: missingView(view, R.id.xCarRegTv)
    val xDriverTv = ViewFinder.findChildViewById(R.id.xDriverTv, view) as TextView?
        ?: missingView(view, R.id.xDriverTv)
    val xEndDateTv = ViewFinder.findChildViewById(R.id.xEndDateTv, view) as TextView?
        ?: missingView(view, R.id.xEndDateTv)
    val xEndRoutePointTV = ViewFinder.findChildViewById(R.id.xEndRoutePointTV, view) as TextView?
        ?: missingView(view, R.id.xEndRoutePointTV)
    val xMidRoutePoint = ViewFinder.findChildViewById(R.id.xMidRoutePoint, view) as TextView?
        ?: missingView(view, R.id.xMidRoutePoint)
    if ((ViewFinder.findChildViewById(R.id.xPassengerIv, view) as ImageView?) == null) {
        missingView(view, R.id.xPassengerIv)
    }
    val xStartRoutePointTv = ViewFinder.findChildViewById(R.id.xStartRoutePointTv, view) as TextView?
        ?: missingView(view, R.id.xStartRoutePointTv)
    val xToTimeTv = ViewFinder.findChildViewById(R.id.xToTimeTv, view) as TextView?
        ?: missingView(view, R.id.xToTimeTv)
    val xfromTimeTv = ViewFinder.findChildViewById(R.id.xfromTimeTv, view) as TextView?
        ?: missingView(view, R.id.xfromTimeTv)
    return RideDetailsBinding(
        view as CardView,
        xCarIdTv,
        xCarRegTv,
        xDriverTv,
        xEndDateTv,
        xEndRoutePointTV,
        xMidRoutePoint,
        xStartRoutePointTv,
        xToTimeTv,
        xfromTimeTv
    )
}

/**
 * Returning Nothing lets callers place this after ?: or in an if without a value. getResourceName
 * gives the "package:id/name" form and itself throws Resources.NotFoundException for an unknown
 * id.
 */
private fun missingView(root: View, id: Int): Nothing {
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
}
