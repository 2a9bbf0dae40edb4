/*
 * Shows a reservation or trip summary whose layout depends on boolean flags that newInstance
 * stores in the fragment arguments. setupView binds the injected presenter to this view and
 * router, wires every button to a presenter call, then picks one summary type from the flags. Some
 * types fill the screen straight from the presenter's logic objects, while the scheduled, reserved
 * and ended types ask the presenter to load a vehicle summary. The show methods then toggle
 * container visibility and fill text, using the shared formatting helpers. The presenter must be
 * bound before any branch reads presenter.view, because those branches draw nothing while it is
 * null.
 */
package app.businesstrip3

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import app.carsharing.support.ImageLoader
import app.carsharing.support.hide
import app.carsharing.support.openMaps
import app.carsharing.support.show
import app.carsharing.support.showLongToast
import logging.Logger
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleClassDto
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleStatus
import pl.calnenex.carsharing.data.api.scheduleReservation.VehicleSummary
import pl.calnenex.carsharing.data.common.scheduledReservations.SummaryType
import pl.calnenex.carsharing.databinding.FragmentReservationSummaryBinding
import app.maintenance.BaseNavigationActivity
import app.maintenance.NavigationRouter
import app.maintenance.ScreenPresenter
import app.maintenance.viewBinding
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import pl.express.traficar.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import app.emailverification.ReservationClickListener

class ReservationSummaryFragment : BaseFragment(), ReservationView, NavigationRouter {

    /**
     * Injected before setupView runs. It is cast both to ScreenPresenter and to
     * BusinessTripPresenter, so the injected object must implement both, or setupView throws
     * ClassCastException.
     */
    @Inject
    lateinit var mPresenter: ReservationSummaryContract

    /**
     * The binding is only usable while the fragment's view exists, so every show method below
     * depends on being called after the layout is inflated.
     */
    val binding by viewBinding(FragmentReservationSummaryBinding::bind)
    override val layoutId: Int = R.layout.fragment_reservation_summary

    /**
     * Varargs helpers that let each summary type toggle many views in one call. Views not listed
     * keep whatever visibility an earlier call gave them.
     */
    fun hideViews(vararg views: View) = views.forEach(View::hide)

    fun showViews(vararg views: View) = views.forEach(View::show)

    override fun onSummaryShown() {
    }

    /**
     * bindView and setRouter run before the summary branches below, and those branches read
     * presenter.view and skip drawing when it is null.
     */
    override fun setupView() {
        (activity as BaseNavigationActivity).setToolbarTitle(getString(R.string.order_summary_title))
        (mPresenter as ScreenPresenter<*, *>).bindView(this)
        (mPresenter as ScreenPresenter<*, *>).setRouter(this)
        binding.confirmationLoader.loaderView.rightButton.text = getString(R.string.collect_order_now)
        // Confirmation starts disabled and is enabled only while infoCheckBox is ticked.
        // showReservationForm enables it directly, so that gate does not apply there.
        binding.confirmationButton.isEnabled = false
        binding.confirmationLoader.loaderView.leftButton.hide()
        binding.apply {
            infoCheckBox.setOnCheckedChangeListener { _, isChecked ->
                confirmationButton.isEnabled = isChecked
            }
        }
        // LinkMovementMethod makes link spans in the checkbox description clickable instead of
        // just styled.
        binding.descriptionCheckbox.movementMethod = LinkMovementMethod.getInstance()

        // One handler instance is shared by all three cancel controls, so each cancel path behaves
        // the same.
        val onCancelClick: (View) -> Unit = BusinessTripClickHandler(this)
        binding.cancelRental.setOnClickListener(onCancelClick)
        binding.confirmationLoader.loaderView.leftButton.setOnClickListener(onCancelClick)
        binding.nestedCancelRental.setOnClickListener(onCancelClick)
        binding.confirmationLoader.loaderView.rightButton.setOnClickListener {
            mPresenter.onCollectClicked()
        }
        // setOnClickListener replaces any earlier listener. In the Default type this one is
        // overwritten with ReservationClickListener, so confirmOrderClicked is reached only from
        // the other types.
        binding.confirmationButton.setOnClickListener {
            mPresenter.confirmOrderClicked()
        }
        binding.nestedEditRental.setOnClickListener {
            mPresenter.editClicked()
        }
        // bringToFront keeps the navigate button above sibling views that overlap it, so it still
        // receives taps.
        binding.navigateBtn.apply {
            bringToFront()
            setOnClickListener {
                mPresenter.onNavigateClicked()
            }
        }
        // the summary mode comes from the flags passed to newInstance
        val reservationType = when {
            // The first flag that is true wins, so the order matters. For example, isBusinessFlow
            // and isScheduled both true gives Business. A missing or null flag reads as false, and
            // no true flag falls through to Default.
            arguments?.getBoolean("isPreviewFlow") == true -> SummaryType.Preview
            arguments?.getBoolean("isSharedTripFlow") == true -> SummaryType.SharedTrip
            arguments?.getBoolean("isPrivateFlow") == true -> SummaryType.Private
            arguments?.getBoolean("isBusinessFlow") == true -> SummaryType.Business
            arguments?.getBoolean("isScheduled") == true -> SummaryType.Scheduled
            arguments?.getBoolean("isReserved") == true -> SummaryType.Reserved
            arguments?.getBoolean("isEnded") == true -> SummaryType.Ended

            else -> SummaryType.Default
        }

        // Every branch casts mPresenter to BusinessTripPresenter, so all summary types expect that
        // concrete presenter.
        when (reservationType) {
            is SummaryType.Preview -> {
                val presenter = mPresenter as BusinessTripPresenter
                val item = presenter.businessTripLogic.getCurrentTrip()
                if (item != null) {
                    // With orangeFleet set, the form gets a null package name, which hides the
                    // package row. It also gets containsWarning true, which shows cancelRental and
                    // hides confirmation. Otherwise only the date range is shown.
                    if (item.orangeFleet) {
                        presenter.view?.showReservationForm(
                            presenter.resourceProvider.getFormattedString(
                                R.string.concate_two_strings,
                                item.carModelName ?: "",
                                item.carRegNumber
                            ),
                            item.carGroupName ?: "",
                            item.startDate,
                            item.endDate,
                            null,
                            true
                        )
                    } else {
                        // Non-orangeFleet previews show just the start and end dates.
                        presenter.view?.showDateRange(item.startDate, item.endDate)
                    }
                }
            }
            is SummaryType.SharedTrip -> {
                val presenter = mPresenter as BusinessTripPresenter
                val offer = presenter.businessTripLogic.getSharedCarOffer()
                // A null offer or an unbound view leaves the screen as laid out, with no driver
                // details filled in.
                if (offer != null) {
                    val attachedView = presenter.view
                    if (attachedView != null) {
                        val resourceProvider = presenter.resourceProvider
                        attachedView.showTripDetails(
                            resourceProvider.getFormattedString(
                                R.string.concate_two_strings,
                                offer.driverFirstName,
                                offer.driverLastName
                            ),
                            offer.driverPhoneNumber,
                            offer.driverEmail,
                            resourceProvider.getFormattedString(
                                R.string.concate_two_strings,
                                offer.carModelName,
                                offer.carRegNumber
                            ),
                            offer.carGroupName,
                            offer.startDate,
                            offer.endDate
                        )
                    }
                }
            }
            is SummaryType.Private -> {
                val presenter = mPresenter as BusinessTripPresenter
                val attachedView = presenter.view
                if (attachedView != null) {
                    val repository = presenter.businessTripLogic
                    // The private flow labels the car with its orderNumber, while the business
                    // flow below uses regNumber. A null car or property is written by the string
                    // template as the text null.
                    val vehicle = "${repository.getSelectedCar()?.name} ${repository.getSelectedCar()?.orderNumber}"
                    attachedView.showReservationForm(
                        vehicle,
                        repository.getDestinationName() ?: "",
                        repository.getStartDate(),
                        repository.getEndDate(),
                        repository.getPricePackage()?.displayName,
                        null
                    )
                }
                // Set even when no view is attached, so the presenter still knows the flow type.
                presenter.isPrivateFlow = true
            }
            is SummaryType.Business -> {
                val presenter = mPresenter as BusinessTripPresenter
                val attachedView = presenter.view
                if (attachedView != null) {
                    val repository = presenter.businessTripLogic
                    val vehicle = "${repository.getSelectedCar()?.name} ${repository.getSelectedCar()?.regNumber}"
                    attachedView.showReservationForm(
                        vehicle,
                        repository.getDestinationName() ?: "",
                        repository.getStartDate(),
                        repository.getEndDate(),
                        null,
                        null
                    )
                }
                // Set even when no view is attached, as in the private branch.
                presenter.isBusinessFlow = true
            }
            is SummaryType.Scheduled -> {
                (mPresenter as BusinessTripPresenter).loadVehicleSummary(arguments?.getInt("id"), "isScheduled")
                // Scheduled summaries are view-only, so the consent checkboxes and confirmation
                // are hidden. The loader root, with its collect button, is shown instead.
                binding.apply {
                    hideViews(confirmationButton, infoCheckBox, descriptionCheckbox, summaryInfo)
                    showViews(timeTv, vehicleBaseTxt, navigateItem, confirmationLoader.root)
                }
            }
            is SummaryType.Reserved -> {
                (mPresenter as BusinessTripPresenter).loadVehicleSummary(arguments?.getInt("id"), "isReserved")
                binding.apply {
                    // Reserved summaries hide confirmation and navigation but show the warning and
                    // a time icon next to the scheduled-vehicle description.
                    hideViews(confirmationButton, navigateItem, infoCheckBox, descriptionCheckbox, summaryInfo)
                    showViews(warningView)
                    timeTv.apply {
                        setImageResource(R.drawable.ic_time)
                        show()
                    }
                    with(vehicleBaseTxt) {
                        text = getString(R.string.vehicle_scheduled_description)
                        show()
                    }
                }
            }
            is SummaryType.Ended -> {
                (mPresenter as BusinessTripPresenter).loadVehicleSummary(arguments?.getInt("id"), "isEnded")
                binding.apply {
                    // Ended summaries hide every action, warning and checkbox, leaving only the
                    // loaded details.
                    hideViews(
                        confirmationButton,
                        navigateItem,
                        timeTv,
                        vehicleBaseTxt,
                        cancelRental,
                        infoCheckBox,
                        warningView,
                        descriptionCheckbox,
                        summaryInfo
                    )
                }
            }
            is SummaryType.Default -> {
                // The plan's summary books the planned reservation (PackageBooking) on confirmation.
                binding.confirmationButton.setOnClickListener(ReservationClickListener(this, 1))
                binding.apply {
                    val presenter = mPresenter as BusinessTripPresenter
                    // The config is refreshed before the summary is read. The summary is fetched
                    // twice: once to store on the presenter and once to draw here.
                    presenter.config.refresh()
                    val repository = presenter.scheduleReservationLogic
                    presenter.reservation = repository.getReservationSummary()
                    val summary = repository.getReservationSummary()
                    // A null summary leaves all titles unfilled and the overview untouched.
                    if (summary != null) {
                        val vehicleClass = vehicleClassDescription(summary.vehicleClass)
                        val date = formatDateTime(summary.startDate)
                        // Both hub parts are passed as format arguments, so a null hub renders
                        // each missing part as null in the text.
                        val destination = getString(
                            R.string.seperated_with_coma,
                            summary.hub?.title, summary.hub?.addressDescription
                        )
                        val packageType = summary.displayName ?: getString(R.string.empty_string)
                        // default delivery price when the summary has none
                        val deliveryPrice = summary.deliveryPrice ?: 9.99
                        vehicleModelTitle.text = vehicleClass
                        dateTitle.text = date
                        locationTitle.text = destination
                        ImageLoader.loadImage(carImage, summary.vehicleClass?.imageUrl)
                        packageTitle.text = packageType
                        priceTitle.text = getString(R.string.currency_with_value_precise, deliveryPrice)
                        warningView.show()
                        val carPicture = summary.vehicleClass?.imageUrl ?: getString(R.string.empty_string)
                        // The spot overview is mutated in place with the same strings shown on
                        // screen, so it mirrors this summary.
                        val overview = presenter.scheduleReservationLogic.getSpotOverview()
                        if (overview != null) {
                            overview.vehicleModel = vehicleClass
                            overview.startDate = date
                            overview.address = destination
                            overview.offer = packageType
                            // This formats deliveryPrice, which already has the fallback applied,
                            // so the overview always gets a price. The title above formats
                            // the same value.
                            overview.price = presenter.resourceProvider.getFormattedString(
                                R.string.currency_with_value_precise,
                                deliveryPrice
                            )
                            overview.carImage = carPicture
                        }
                    }
                }
            }
        }
    }

    override fun onSummaryHidden() {
    }

    override fun showOfflineMessage() {
        // Being offline closes this summary by popping it off the parent back stack.
        parentFragmentManager.popBackStack()
    }

    /**
     * A null packageName or empty string hides the package row. A null containsWarning is treated
     * like false, which shows an enabled confirm button. The end date is always formatted, and a
     * null date becomes the empty-string resource.
     */
    override fun showReservationForm(
        vehicle: String,
        localization: String,
        startDate: LocalDateTime?,
        endDate: LocalDateTime?,
        packageName: String?,
        containsWarning: Boolean?
    ) {

        showViews(binding.rentalTypeContainer, binding.calendarEndContainer)
        // The reservation form never shows price, info or the warning, even if an earlier branch
        // showed them.
        hideViews(binding.priceContainer, binding.infoContainer, binding.warningView)

        if (packageName?.isNotEmpty() == true) {
            binding.packageContainer.show()
            binding.packageTitle.text = packageName
        } else {
            binding.packageContainer.hide()
        }
        if (containsWarning == true) {
            binding.cancelRental.show()
            binding.confirmationButton.hide()
        } else {
            binding.confirmationButton.show()
            binding.confirmationButton.isEnabled = true
            binding.confirmationButton.text = getString(R.string.action_confirm)
        }
        showVehicleInfo(vehicle, localization, formatDateTime(startDate), formatDateTime(endDate))
        setDefaultLabels()
    }

    override fun showDateRange(
        startDate: LocalDateTime,
        endDate: LocalDateTime
    ) {
        // The date-range view shows only the rental type and dates with the non-fleet icon.
        // Confirmation is hidden, leaving the cancel and edit container as the only actions.
        hideViews(
            binding.priceContainer,
            binding.infoContainer,
            binding.packageContainer,
            binding.locationContainer,
            binding.vehicleModelContainer,
            binding.carImage,
            binding.warningView,
            binding.confirmationButton,
            binding.rentalFleetIv
        )
        showViews(
            binding.calendarEndContainer,
            binding.calendarContainer,
            binding.rentalTypeContainer,
            binding.cancelAndEditButtonContainer,
            binding.rentalNonFleetIv
        )
        binding.rentalTypeTitle.text = getString(R.string.trip_picker_carsharing_title)
        binding.dateTitle.text = formatDateTime(startDate)
        binding.endDateTitle.text = formatDateTime(endDate)
        setDefaultLabels()
    }

    override fun showTripDetails(
        driverName: String,
        driverPhoneNumber: String,
        driverEmail: String,
        vehicle: String,
        location: String,
        startDate: LocalDateTime,
        endDate: LocalDateTime
    ) {
        // Trip details are read-only. The main button container and the cancel and edit container
        // are hidden, while driver contacts, rental type and both dates are shown.
        showViews(
            binding.driverNameContainer,
            binding.driverPhoneNumberContainer,
            binding.driverEmailContainer,
            binding.rentalTypeContainer,
            binding.calendarEndContainer,
            binding.calendarContainer
        )

        hideViews(
            binding.priceContainer,
            binding.infoContainer,
            binding.buttonContainer,
            binding.packageContainer,
            binding.cancelAndEditButtonContainer
        )
        binding.driverNameTitle.text = driverName
        binding.driverPhoneNumberTitle.text = driverPhoneNumber
        binding.driverEmailTitle.text = driverEmail
        // vehicle and location come from the presenter already formatted; only the dates are
        // formatted here.
        showVehicleInfo(vehicle, location, formatDateTime(startDate), formatDateTime(endDate))
        setDefaultLabels()
    }

    override fun showLocation(
        latitude: Double?,
        longitude: Double?,
        label: String?
    ) {
        // The hosting activity must be a ScheduleReservationActivity, or this cast throws
        // ClassCastException. Missing coordinates only show a toast.
        val context = activity as ScheduleReservationActivity
        if (latitude != null && longitude != null) {
            // Without a label, the shared openMaps extension is used. With a label, a geo URI
            // carries it as the pin name. For example, latitude 52.2, longitude 21.0 and label Hub
            // give geo:0,0?q=52.2,21.0(Hub).
            if (label.isNullOrEmpty()) {
                latitude.let { lat ->
                    longitude.let { lon ->
                        context.openMaps(lat, lon)
                    }
                }
            } else {
                try {
                    val uri = Uri.parse(
                        "geo:0,0?q=" + latitude.let { lat ->
                            longitude.let { lon ->
                                "$lat,$lon"
                            }
                        } + "(" + label + ")"
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The intent is pinned to the Google Maps package. If that app is missing,
                    // startActivity throws ActivityNotFoundException, which is logged and leaves
                    // the user where they were.
                    intent.setPackage("com.google.android.apps.maps")
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.instance.logException(e)
                }
            }
        } else {
            context.showLongToast(R.string.driver_wrong_coordinates)
        }
    }

    /**
     * Fills the loaded vehicle summary. Only the SCHEDULED status changes button visibility; other
     * statuses keep what setupView set for the summary type.
     */
    override fun showVehicleSummary(summary: VehicleSummary) {
        val vehicleClass = vehicleClassDescription(summary.vehicleClass)
        val price = getString(R.string.currency_with_value_precise, summary.price)
        val startDate = formatDateTime(summary.startDate)
        val location = getString(
            R.string.seperated_with_coma,
            summary.destination?.title, summary.destination?.addressDescription
        )
        val packageDisplayName =
            summary.packageDisplayName ?: getString(R.string.empty_string)
        if (summary.status == VehicleStatus.SCHEDULED) {
            hideViews(binding.cancelRental, binding.confirmationButton)
            // For scheduled vehicles, the loader's collect button replaces cancel and confirm. Its
            // left button stays hidden, as in setupView.
            binding.confirmationLoader.loaderView.apply {
                show()
                leftButton.hide()
            }
        }
        binding.vehicleModelTitle.text = vehicleClass
        binding.dateTitle.text = startDate
        binding.locationTitle.text = location
        ImageLoader.loadImage(binding.carImage, summary.vehicleClass?.imageUrl)
        binding.packageTitle.text = packageDisplayName
        binding.priceTitle.text = price
    }

    /**
     * Each show method resets these labels, so the date rows read as start and end whatever text
     * they had before.
     */
    fun setDefaultLabels() {
        binding.apply {
            dateDescription.text = getString(R.string.start_date_and_time)
            endDateDescription.text = getString(R.string.end_date_and_time)
        }
    }

    /**
     * The hour shortcut is quoted in the pattern, so it prints as literal text between the date
     * and the 24-hour time, as in day.month.year, shortcut HH:mm. A null time gives the
     * empty-string resource.
     */
    fun formatDateTime(time: LocalDateTime?): String {
        val hourShortcut: String? = context?.getString(R.string.hour_shortcut)
        val template = "dd.MM.yyyy, '$hourShortcut' HH:mm"
        return time?.format(DateTimeFormatter.ofPattern(template, Locale.getDefault()))
            ?: getString(R.string.empty_string)
    }

    /**
     * Reads groupName and models by reflection on VehicleClassDto's getters. A value of the wrong
     * type becomes null through as?. Any thrown exception, such as a missing getter, yields the
     * empty-string resource instead of crashing.
     */
    fun vehicleClassDescription(dto: VehicleClassDto?): String {
        if (dto == null) return getString(R.string.empty_string)
        return try {
            val groupName = VehicleClassDto::class.java.getMethod("getGroupName")
                .invoke(dto) as? String
            val models = VehicleClassDto::class.java.getMethod("getModels")
                .invoke(dto) as? List<*>
            // Models are joined with the localized or string, for example models A and B give A,
            // then the or text, then B. A null list passes null to the format.
            val modelsSeparated = models?.joinToString(separator = getString(R.string.or))
            getString(R.string.seperated_new_line_with_round_bracket, groupName, modelsSeparated)
        } catch (e: Exception) {
            getString(R.string.empty_string)
        }
    }

    /**
     * A null endDate leaves the end-date title with its previous text; the other three fields are
     * always overwritten.
     */
    fun showVehicleInfo(
        vehicle: String,
        localization: String,
        startDate: String,
        endDate: String?
    ) {
        binding.apply {
            vehicleModelTitle.text = vehicle
            locationTitle.text = localization
            dateTitle.text = startDate
            endDate?.let { endDateTitle.text = it }
        }
    }

    companion object {
        /**
         * All flags go into the bundle unchanged. A null id reads back as 0 through getInt, and a
         * null isEnded reads back as false through getBoolean. The flag order in setupView decides
         * the type when more than one flag is true.
         */
        fun newInstance(
            isReserved: Boolean,
            isScheduled: Boolean,
            isBusinessFlow: Boolean,
            isPrivateFlow: Boolean,
            isSharedTripFlow: Boolean,
            isPreviewFlow: Boolean,
            id: Int?,
            isEnded: Boolean?
        ) = ReservationSummaryFragment().apply {
            arguments = bundleOf(
                "isReserved" to isReserved,
                "isScheduled" to isScheduled,
                "isBusinessFlow" to isBusinessFlow,
                "isPrivateFlow" to isPrivateFlow,
                "isSharedTripFlow" to isSharedTripFlow,
                "isPreviewFlow" to isPreviewFlow,
                "id" to id,
                "isEnded" to isEnded
            )
        }
    }
}
