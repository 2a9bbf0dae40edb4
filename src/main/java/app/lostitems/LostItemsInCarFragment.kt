/*
 * Shows a car that may hold lost items, with its details, a map preview and an alert-notification
 * switch. initView binds the fragment to the presenter as both view and router. It copies the car
 * and reservation id from its arguments into the presenter, then picks the available or
 * unavailable layout. For unavailable cars it loads the alert status from the reservation
 * repository. When the map is ready it plots the user's last location and, if known, the car. Rx
 * subscriptions go into the presenter's disposables, which are disposed when the view stops.
 */
package app.lostitems

import pl.calnenex.carsharing.ui.base.BaseFragment
import android.content.Intent
import android.os.Build
import app.ui.binding.FragmentLostItemsInCarBinding
import javax.inject.Inject
import app.maintenance.viewBinding
import pl.calnenex.carsharing.data.api.reservation.LostItemsResponse
import pl.calnenex.carsharing.data.common.maps.LatLng
import pl.calnenex.carsharing.ui.main.MainActivity
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.calnenex.carsharing.util.map.MapPreviewControllerImpl
import pl.calnenex.carsharing.util.map.MapState
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo as busyWith
import app.carsharing.support.bounds
import app.carsharing.support.hide
import app.carsharing.support.loadPNG
import app.carsharing.support.loadSVG
import app.carsharing.support.show

class LostItemsInCarFragment : BaseFragment(), LostItemsCallback, LostItemsView {

    @Inject
    lateinit var mPresenter: LostItemsPresenter

    @Inject
    lateinit var mapPreviewController: MapPreviewControllerImpl

    val presenter: LostItemsPresenter
        get() = mPresenter

    override fun getLayoutResId() = R.layout.fragment_lost_items_in_car

    private val binding: FragmentLostItemsInCarBinding by viewBinding(
        FragmentLostItemsInCarBinding::bind
    )

    override fun initView() {
        mPresenter.bindView(this)
        mPresenter.router = this

        // From Android 13 the typed getParcelable overload is used; older versions read the
        // untyped value and cast it to a nullable LostItemsResponse.
        val carWithLostItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("CAR_DETAILS", LostItemsResponse::class.java)
        } else {
            arguments?.get("CAR_DETAILS") as LostItemsResponse?
        }
        // Bundle.getLong returns 0 for a missing key, so this is null only when there are no
        // arguments at all.
        val reservationId = arguments?.getLong("CAR_RESERVATION_ID")

        // Without car details, no layout state is chosen and the presenter keeps its previous
        // values, but the map and click listeners are still set up.
        if (carWithLostItems != null) {
            mPresenter.lostItems = carWithLostItems
            mPresenter.reservationId = reservationId

            val name = carWithLostItems.vehicleName
                ?: mPresenter.resProvider.getString(R.string.empty_field)
            val regNumber = carWithLostItems.regNumber
                ?: mPresenter.resProvider.getString(R.string.empty_field)

            // A null range is formatted as 0, so car_info_km receives 0 rather than a blank.
            mPresenter.view?.showDetails(
                name,
                regNumber,
                mPresenter.resProvider.getFormattedString(
                    R.string.car_info_km,
                    carWithLostItems.range ?: 0
                ),
                carWithLostItems.imageURL ?: mPresenter.resProvider.getString(R.string.empty_field)
            )

            // Only an explicit true counts as available; both false and null take the unavailable
            // branch.
            if (carWithLostItems.available == true) {
                mPresenter.view?.hideLoading()
            } else {
                mPresenter.view?.showEmptyState5()
                // The first callback copies the response's isActive into the switch and the second
                // ignores the outcome. busyWith adds the subscription to the presenter's
                // disposables, so onStopView can dispose it.
                mPresenter.reservationId?.let { reservationId ->
                    mPresenter.reservationLogic.loadNotificationAlert(reservationId, mPresenter.view,
                        { response -> mPresenter.view?.setSubmitEnabled(response.isActive) },
                        {})
                        .busyWith(mPresenter.disposables)
                }
            }
        }

        viewLifecycleOwner.lifecycle.addObserver(mapPreviewController)
        mapPreviewController.onMapReady = { state ->
            when (state) {
                // Only the Hidden state plots points; every other state leaves the map untouched.
                MapState.Hidden -> {
                    // The user's location, plus the car's location while the car is available
                    val lostItems = mPresenter.lostItems
                    val location = mPresenter.locationManager.getLastLocation()
                    // The car is added only when it is available and both coordinates are present.
                    // For example, an unavailable car gives a list holding just the user's
                    // location, or an empty list if no last location exists.
                    val itemLocation =
                        if (lostItems != null &&
                            lostItems.available == true &&
                            lostItems.latitude != null &&
                            lostItems.longitude != null
                        ) LatLng(lostItems.latitude!!.toDouble(), lostItems.longitude!!.toDouble()) else null

                    // The user's location comes first, so showItems gives it the marker flagged
                    // true and gives the car the one flagged false.
                    mPresenter.view?.showItems(
                        arrayListOf(location, itemLocation).filterNotNull() as ArrayList<LatLng>
                    )
                }
                else -> Unit
            }
        }
        mapPreviewController.setupView(binding.historyDetailsMap, false)

        binding.lostItemsButton.setOnClickListener {
            // The !! throws if lostItems is null; it is set only when the arguments carried car
            // details.
            showLostItems(mPresenter.lostItems!!)
        }
        // The switch's new checked state is sent. The first callback unchecks the switch and the
        // second sets it from the returned isActive. Nothing is sent without a reservation id.
        binding.lostItemNotificationSwitch.setOnClickListener {
            mPresenter.reservationId?.let { reservationId ->
                mPresenter.reservationLogic.changeAlertNotificationStatus(
                    reservationId, mPresenter.view,
                    binding.lostItemNotificationSwitch.isChecked, {
                        mPresenter.view?.setSubmitEnabled(false)
                    }, {
                        mPresenter.view?.setSubmitEnabled(it.isActive)
                    }
                ).busyWith(mPresenter.disposables)
            }
        }
        binding.lostToggleCb.setOnClickListener(LostItemsCheckListener(this, binding))
    }

    /**
     * Disposes pending alert loads and status changes so their callbacks do not touch the view
     * after it stops.
     */
    override fun onStopView() {
        mPresenter.disposeAll()
    }
    override fun refreshData() {
        mPresenter.release()
    }

    /**
     * Entries that are not LatLng are dropped, and an empty result leaves the map alone. For two
     * points, the first gets addCarMarker(true), the last gets addCarMarker(false), and the bounds
     * span both. A single point gets one marker and the bounds of that point only.
     */
    override fun showItems(items: ArrayList<*>) {
        val pointList = items.filterIsInstance<LatLng>()
        if (pointList.isEmpty()) return
        mapPreviewController.addCarMarker(pointList.first(), true)
        pointList.last().let {
            if (pointList.size > 1) {
                mapPreviewController.addCarMarker(it, false)
            }
        }
        mapPreviewController.fitBounds(pointList.bounds())
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity in the task and clears the
     * activities above it. Then the host is cast to OthersActivity and finished, and that cast
     * throws under any other host.
     */
    override fun showLostItems(carWithLostItems: LostItemsResponse) {
        val intent = Intent(
            context,
            MainActivity::class.java
        )
        intent.putExtra("CAR_WITH_LOST_ITEMS", carWithLostItems)
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        (activity as OthersActivity).finish()
    }

    override fun showDetails(carName: String, regNumber: String, range: String, carImage: String) {
        binding.carInfo.root.background = null
        binding.carInfo.carModelName.text = carName
        binding.carInfo.carSideId.text = regNumber
        binding.carInfo.fuelRemaining.text = range
        // The loader is picked by whether the URL contains "/svg/". Anything else, including the
        // empty_field fallback text, goes to the PNG loader.
        if (carImage.contains("/svg/")) {
            binding.carInfo.carIcon.loadSVG(carImage)
        } else {
            binding.carInfo.carIcon.loadPNG(carImage)
        }
    }

    /**
     * Available layout: the lost-items button becomes usable, and the notification switch and its
     * texts are hidden.
     */
    override fun hideLoading() {
        binding.lostItemsButton.isEnabled = true
        binding.lostItemsButton.isClickable = true
        binding.lostItemsTitle.text =
            getString(R.string.customer_service_lost_items_car_available_title)
        binding.lostItemsDescription.text =
            getString(R.string.customer_service_lost_items_car_available_description)
        binding.lostItemNotificationSwitch.hide()
        binding.notificationTitleTV.hide()
        binding.notificationDescriptionTV.hide()
    }

    /**
     * Unavailable layout: the button is disabled, and the notification switch and its texts are
     * shown.
     */
    override fun showEmptyState5() {
        binding.lostItemsButton.isEnabled = false
        binding.lostItemsButton.isClickable = false
        binding.lostItemsTitle.text =
            getString(R.string.customer_service_lost_items_car_unavailable_title)
        binding.lostItemsDescription.text =
            getString(R.string.customer_service_lost_items_car_unavailable_description)
        binding.lostItemNotificationSwitch.show()
        binding.notificationTitleTV.show()
        binding.notificationDescriptionTV.show()
    }
    override fun showError(message: Int) = showWarning(message)

    /**
     * This sets the switch's checked state, not its enabled flag.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.lostItemNotificationSwitch.isChecked = isEnabled
    }

    companion object {
    }
}
