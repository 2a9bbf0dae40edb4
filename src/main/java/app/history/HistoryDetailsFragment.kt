/*
 * Shows the details of one finished reservation: its trip figures, eco rating, route map and links
 * to lost items and invoice. setupView reads the Reservation from the arguments and hands it to
 * the injected ReservationViewModel. It then fills the screen through the presenter's view
 * property, which it has just set to this fragment, so most "view" calls come straight back into
 * the methods below. Click listeners and the map handler get this fragment, and the presenter's
 * router is also this fragment. The method names do not describe what the methods display, so
 * check each body before calling it.
 */
package app.history

import pl.calnenex.carsharing.ui.base.BaseFragment
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.carsharing.support.boundsOf
import app.carsharing.support.hide
import app.carsharing.support.show
import app.format.AppFormatter
import map.support.toGoogleLatLng
import app.lostitems.LostItemsInCarFragment
import app.navigation.ReservationEvent
import app.rating2.EcoMainRatingDialog
import app.rating2.EcoRatingDialog
import com.google.android.gms.maps.model.PolylineOptions
import pl.calnenex.carsharing.data.api.car.VehicleType
import pl.calnenex.carsharing.data.api.talsaLor.GradeData
import pl.calnenex.carsharing.data.api.talsaLor.SubGradeData
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.api.reservation.Reservation
import pl.calnenex.carsharing.data.api.reservation.SubratingCode
import pl.calnenex.carsharing.data.common.HistoryOverview
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.databinding.FragmentHistoryDetailsBinding
import app.maintenance.BaseNavigationActivity
import app.maintenance.viewBinding
import pl.calnenex.carsharing.util.map.MapPreviewControllerImpl
import pl.express.traficar.R
import javax.inject.Inject
import java.math.BigDecimal
import java.time.format.DateTimeFormatter

class HistoryDetailsFragment : BaseFragment(), HistoryDetailsView, ReservationActions {

    @Inject
    lateinit var mPresenter: ReservationViewModel

    @Inject
    lateinit var mapPreviewController: MapPreviewControllerImpl

    val binding by viewBinding(FragmentHistoryDetailsBinding::bind)

    override val layoutId = R.layout.fragment_history_details

    /**
     * Builds the whole screen in a fixed order: rating section, trip overview, price hiding,
     * listeners, then the map. When the argument is missing, reservation is null: the rating test
     * fails and the else branch calls setLoading(false), which shows the empty-rating view, and
     * the overview block is skipped.
     */
    override fun setupView() {
        with(binding.historyGradeContainer) {
            historySpeedGrade.setDefaultStarsColor(R.color.colorBlack)
            historyTechniqueGrade.setDefaultStarsColor(R.color.colorBlack)
        }
        val reservation = arguments?.getParcelable<Reservation>(HISTORY_RESERVATION_ARG)
        // The presenter's view must be set before the mPresenter.view?. calls below, or those
        // calls do nothing.
        mPresenter.view = this
        mPresenter.reservation = reservation

        val reservationRating = reservation?.reservationRating
        val resourceProvider = mPresenter.resourceProvider
        // A zero rating without sub ratings counts as no rating
        if (reservationRating?.rating != null &&
            (reservationRating.rating != 0.0 || reservationRating.subRatings?.isEmpty() != true)
        ) {
            // The first sub rating with the matching code is used; a missing code leaves null, and
            // the star view then gets a null value.
            mPresenter.ecoRatingStart =
                reservationRating.subRatings?.firstOrNull { it.code == SubratingCode.SPEED }
            mPresenter.ecoRatingEnd =
                reservationRating.subRatings?.firstOrNull { it.code == SubratingCode.TECHNIQUE }
            mPresenter.view?.showLocation(
                mPresenter.ecoRatingStart?.rating,
                mPresenter.ecoRatingEnd?.rating,
            )
            if (reservationRating.rating != null) {
                mPresenter.view?.let { ratingView ->
                    val grade = AppFormatter.formatGrade(reservationRating.rating)
                    // showError here draws the overall grade: the formatted text plus a color
                    // picked for the rating value.
                    ratingView.showError(
                        AppFormatter.gradeColor(reservationRating.rating, resourceProvider),
                        grade,
                    )
                }
            }
        } else {
            // Passes true only for scooters, which hides the empty-rating view. The rating
            // container is hidden either way.
            mPresenter.view?.setLoading(
                mPresenter.reservation?.reservedCar?.vehicleType == VehicleType.SCOOTER
            )
        }

        if (reservation != null) {
            // Produces the time followed by the weekday name in the default locale. Each
            // space-separated word is then capitalised, so "14:05 monday" becomes "14:05 Monday".
            // A null start date yields "", and split/join keeps it "".
            val startTime = reservation.startDate?.format(DateTimeFormatter.ofPattern("HH:mm EEEE")) ?: ""
            val startDay = startTime.split(" ").joinToString(" ") { word ->
                word.replaceFirstChar { it.titlecase() }
            }
            // Day without zero padding, full month name and four-digit year, also in the default
            // locale.
            val startDate = reservation.startDate?.format(DateTimeFormatter.ofPattern("d MMMM yyyy")) ?: ""
            // The arguments are positional. Any reordering must match the HistoryOverview
            // constructor, or values land in the wrong fields shown by showHistory.
            val overview = HistoryOverview(
                reservation.orderNumber,
                reservation.registrationNumber,
                AppFormatter.formatDistance(reservation.km),
                AppFormatter.formatPrice(reservation.kmPrice, resourceProvider),
                AppFormatter.formatMinutes(reservation.drivingMinutes),
                AppFormatter.formatPrice(reservation.drivingPrice, resourceProvider),
                AppFormatter.formatMinutes(reservation.stopMinutes),
                AppFormatter.formatPrice(reservation.stopPrice, resourceProvider),
                startDay,
                startDate,
                AppFormatter.formatPrice(reservation.discount, resourceProvider),
                AppFormatter.formatPrice(reservation.price, resourceProvider),
                AppFormatter.formatPrice(reservation.payment, resourceProvider),
                AppFormatter.formatStartTitle(
                    reservation.packageType,
                    reservation.packagePeriodHours,
                    resourceProvider,
                ),
                AppFormatter.formatStartDays(
                    reservation.days,
                    reservation.packageQuantity,
                    reservation.packageType,
                    resourceProvider,
                ),
                AppFormatter.formatPrice(reservation.startPrice, resourceProvider),
                AppFormatter.formatPrice(reservation.holdPrice, resourceProvider),
                AppFormatter.formatMinutes(reservation.holdMinutes),
            )
            if (reservation.scheduled) {
                // Only scheduled reservations reveal the relocation fee label and value.
                mPresenter.view?.showMessage(
                    AppFormatter.formatPrice(reservation.vehicleRelocationFee, resourceProvider)
                )
            }
            mPresenter.view?.showHistory(overview)
            // showNoData must run after showHistory because it overwrites the price fields with
            // the empty_field placeholder. In the other order, showHistory would put the prices
            // back.
            if (mPresenter.userSettings.hidePrices()) {
                mPresenter.view?.showNoData()
            }
            val holdPrice = reservation.holdPrice
            // && binds tighter than ||, so the paid-reservation rows are hidden when holdPrice is
            // null or numerically zero. compareTo ignores scale, so 0.00 counts as zero even
            // though it is not equals to BigDecimal.ZERO.
            if (holdPrice != null && holdPrice.compareTo(BigDecimal.ZERO) == 0 || reservation.holdPrice == null) {
                mPresenter.view?.showProgress2()
            }
        }

        mPresenter.router = this@HistoryDetailsFragment
        with(binding.historyGradeContainer) {
            historySpeedGrade.setOnClickListener(
                SubRatingClickListener(this@HistoryDetailsFragment)
            )
            historyTechniqueGrade.setOnClickListener(
                AltSubRatingClickListener(this@HistoryDetailsFragment)
            )
            historyGradeView.setOnClickListener(
                RatingClickListener(this@HistoryDetailsFragment, 0)
            )
        }
        binding.lostItemsContainer.setOnClickListener(
            ReservationClickListener(this, 0)
        )
        binding.invoiceButton.setOnClickListener(
            ActionClickListener(this, 0)
        )

        // The controller observes the view lifecycle, not the fragment's, so it follows the view
        // being created and destroyed.
        viewLifecycleOwner.lifecycle.addObserver(mapPreviewController)
        mapPreviewController.onMapReady = MapLocationHandler(this)
        mapPreviewController.setupView(binding.historyDetailsMap, false)
    }

    override fun onLostItemsClicked() {
        mPresenter.disposeAll()
    }

    /**
     * isLoading true hides the empty-rating view and false shows it. The rating container is
     * hidden in both cases.
     */
    override fun setLoading(isLoading: Boolean) {
        binding.historyDetailsTalsalorEmpty.apply {
            if (isLoading) hide() else show()
        }
        binding.historyGradeContainer.historyRatingContainer.hide()
    }

    override fun cancelReservation(id: Long) {
        navigate(ReservationEvent.ReservationIdLoaded(id))
    }

    /**
     * Replaces each price with the empty_field placeholder and hides the number row and the
     * invoice button; distances and times stay visible.
     */
    override fun showNoData() {
        val detailsSection = binding.historyDetailsOverviewContainer
        detailsSection.historyOverviewDistancePrice.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewDrivingTimePrice.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewWaitingTimePrice.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewStartPrice.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewPaidReservationPrice.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewDiscount.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewPriceBeforeDiscount.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewPriceAfterDiscount.setText(getString(R.string.empty_field))
        detailsSection.historyOverviewNumberLabel.hide()
        detailsSection.historyOverviewNumber.hide()
        binding.invoiceButton.hide()
    }

    override fun onInvoiceRequested() {
        mPresenter.release()
    }

    /**
     * Copies every overview string into its view, including the day and date headers set from
     * startDay and startDate.
     */
    override fun showHistory(historyOverview: HistoryOverview) {
        val detailsSection = binding.historyDetailsOverviewContainer
        detailsSection.historyOverviewNumber.setText(historyOverview.sideNumber)
        detailsSection.historyOverviewRegistrationNumber.setText(historyOverview.registrationNumber)
        detailsSection.historyOverviewDistance.setText(historyOverview.distance)
        detailsSection.historyOverviewDistancePrice.setText(historyOverview.distancePrice)
        detailsSection.historyOverviewDrivingTime.setText(historyOverview.drivingTime)
        detailsSection.historyOverviewDrivingTimePrice.setText(historyOverview.drivingTimePrice)
        detailsSection.historyOverviewWaitingTime.setText(historyOverview.waitingTime)
        detailsSection.historyOverviewWaitingTimePrice.setText(historyOverview.waitingTimePrice)
        detailsSection.historyOverviewStartLabel.setText(historyOverview.startTitle)
        detailsSection.historyOverviewDays.setText(historyOverview.startDays)
        detailsSection.historyOverviewStartPrice.setText(historyOverview.start)
        detailsSection.historyOverviewDiscount.setText(historyOverview.discount)
        detailsSection.historyOverviewPaidReservationPrice.setText(historyOverview.holdPrice)
        detailsSection.historyOverviewPaidReservationTime.setText(historyOverview.holdTime)
        detailsSection.historyOverviewPriceBeforeDiscount.setText(historyOverview.price)
        detailsSection.historyOverviewPriceAfterDiscount.setText(historyOverview.payment)

        binding.historyDetails.historyDayTv.setText(historyOverview.day)
        binding.historyDetails.historyDateTv.setText(historyOverview.date)
    }

    /**
     * points must not be empty: first() and last() throw on an empty list. A single point puts
     * both markers on it. The polyline goes straight onto mapPreviewController.mMap, so the map
     * must already be set on the controller.
     */
    override fun showRoute(points: List<LatLng>) {
        val routePoints = points.map { it.toGoogleLatLng() }
        val options = PolylineOptions()
        options.color(ContextCompat.getColor(requireContext(), R.color.colorTint))
        options.width(5.0f)
        options.visible(true)
        options.addAll(routePoints)
        mapPreviewController.mMap.addPolyline(options)
        // The true flag goes with the first point and false with the last, so the route's start
        // and end markers differ.
        mapPreviewController.addRideMarker(points.first(), true)
        mapPreviewController.addRideMarker(points.last(), false)
        mapPreviewController.fitBounds(points.boundsOf())
    }

    /**
     * Hides the paid-reservation label, time and price. setupView calls it when holdPrice is null
     * or zero.
     */
    override fun showProgress2() {
        binding.historyDetailsOverviewContainer.historyOverviewPaidReservationLabel.hide()
        binding.historyDetailsOverviewContainer.historyOverviewPaidReservationTime.hide()
        binding.historyDetailsOverviewContainer.historyOverviewPaidReservationPrice.hide()
    }

    /**
     * Swaps the empty-rating view for the rating container and sets both star rows. Either value
     * may be null.
     */
    override fun showLocation(speed: Double?, technique: Double?) {
        binding.historyDetailsTalsalorEmpty.hide()
        val footerSection = binding.historyGradeContainer
        footerSection.historyRatingContainer.show()
        footerSection.historySpeedGrade.setValue(speed)
        footerSection.historyTechniqueGrade.setValue(technique)
    }

    override fun showGrade(gradeData: GradeData?) {
        // Shown through childFragmentManager, so the dialog belongs to this fragment; the tag
        // names it in that manager.
        EcoMainRatingDialog().apply {
            arguments = bundleOf("EcoMainRatingDialog.Subrating" to gradeData)
            show(this@HistoryDetailsFragment.childFragmentManager, "EcoMainRatingDialog")
        }
    }

    /**
     * The same color is used for the grade text and the background. Only the background gets
     * opacity 26.
     */
    override fun showError(gradeColor: Int, gradeString: String?) {
        binding.historyGradeContainer.historyGradeView.apply {
            setGradeValue(gradeString)
            setGradeType(getString(R.string.history_details_talsalor_label))
            setBackgroundViewColor(gradeColor)
            setBackgroundOpacity(26)
            setGradeColor(gradeColor)
        }
    }

    override fun showSubGrade(gradeData: SubGradeData?) {
        EcoRatingDialog().apply {
            arguments = bundleOf("TalsaLorDialog.GradeData" to gradeData)
            show(this@HistoryDetailsFragment.childFragmentManager, "TalsaLorDialog")
        }
    }

    /**
     * Makes the relocation rows visible and writes the already formatted fee.
     */
    override fun showMessage(vehicleRelocationFee: String) {
        val detailsSection = binding.historyDetailsOverviewContainer
        detailsSection.historyOverviewRelocationPriceLabel.show()
        detailsSection.historyOverviewRelocationPrice.show()
        detailsSection.historyOverviewRelocationPrice.text = vehicleRelocationFee
    }

    override fun showLostItems(carDetails: LostItemsResponse, reservationId: Long) {
        // The cast throws if the host activity is not a BaseNavigationActivity or the fragment is
        // detached. The new fragment gets the response and reservation id under the keys set just
        // below.
        with(activity as BaseNavigationActivity) {
            showScreen(
                LostItemsInCarFragment().apply {
                    arguments = bundleOf(
                        "CAR_DETAILS" to carDetails,
                        "CAR_RESERVATION_ID" to reservationId
                    )
                },
                getString(R.string.customer_service_lost_items)
            )
        }
    }

    companion object {
        /**
         * Key under which callers must put the Reservation parcelable that setupView reads.
         */
        const val HISTORY_RESERVATION_ARG = "HistoryDetailsFragment.Reservation"
    }
}
