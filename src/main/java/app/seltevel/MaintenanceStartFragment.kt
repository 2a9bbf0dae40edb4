/*
 * onViewReady binds the fragment as the presenter's view and router, wires every button and the
 * pull-to-refresh to listener objects that call back into the fragment, and then asks the
 * presenter to refresh. The presenter then drives the screen through the view callbacks, each of
 * which only shows, hides or fills views in the binding; the fragment keeps no state beyond the
 * presenter and the binding. The swipe spinner is cleared by showContent, setLoading(false) or
 * hideLoading, whichever runs first. Presenter work is disposed in onDestroyView rather than
 * onStopCleanup, and release is left to releaseResources.
 */
package app.seltevel

import app.carsharing.support.hide
import app.carsharing.support.openMaps
import app.carsharing.support.show
import app.carsharing.support.showLongToast
import app.maintenance.viewBinding
import app.navigation.clicks.MaintenanceClickListener
import app.navigation.clicks.MenuClickListener
import app.navigation.clicks.ReservationClickListener
import javax.inject.Inject
import pl.calnenex.carsharing.databinding.FragmentMaintenanceStartBinding
import pl.express.traficar.R
import sameaccount.DialogClickListener
import sameaccount.FragmentClickListener
import android.view.View

/**
 * Start screen of the service driver's work: the car in service with its timer and service
 * progress, the next car, and the buttons that lead to the other maintenance screens. It is both
 * the view and the router of its presenter.
 */
class MaintenanceStartFragment : HiltRefreshFragment(), CarMaintenanceView, CarLocationView {

    @Inject
    @get:JvmName("presenterField")
    lateinit var presenter: CarMaintenancePresenter

    /**
     * The viewBinding delegate binds this from the fragment's view, so the view callbacks below
     * need that view to exist.
     */
    private val binding: FragmentMaintenanceStartBinding by viewBinding(FragmentMaintenanceStartBinding::bind)

    /**
     * Exposes the injected presenter under the getter name that the property's own getter gave up.
     */
    fun getPresenter(): CarMaintenancePresenter = presenter

    override fun getLayoutResId(): Int = R.layout.fragment_maintenance_start

    override fun onViewReady() {
        // The view and the router are set before the listeners and the refresh, so any callback
        // from the refresh finds both in place.
        presenter.view = this
        presenter.router = this
        with(binding) {
            // The root layout is the pull-to-refresh container, and its listener goes through
            // SwipeCallbackAdapter with this fragment.
            root.setOnRefreshListener(SwipeCallbackAdapter(this@MaintenanceStartFragment))
            // Each shared listener class performs the action that the number passed with the
            // fragment selects.
            maintenanceStartReserveBtn.setOnClickListener(DialogClickListener(this@MaintenanceStartFragment, 2))
            maintenanceStartServicesBtn.setOnClickListener(ReservationClickListener(this@MaintenanceStartFragment, 1))
            maintenanceStartNavigateBtn.setOnClickListener(MaintenanceClickListener(this@MaintenanceStartFragment, 1))
            maintenanceStartCloseCarBtn.setOnClickListener(CloseCarClickListener(this@MaintenanceStartFragment))
            maintenanceStartCancelBtn.setOnClickListener(MenuClickListener(this@MaintenanceStartFragment, 2))
            // The whole service (this car and the next one held) is cancelled with a reason.
            root.findViewById<View>(R.id.maintenanceStartCancelServiceBtn).setOnClickListener(FragmentClickListener(this@MaintenanceStartFragment, 1))
            maintenanceStartSecondReserveBtn.setOnClickListener(SecondReservationClickListener(this@MaintenanceStartFragment))
            maintenanceStartLogoutBtn.setOnClickListener(DriverSupportClickListener(this@MaintenanceStartFragment))
        }
        // Starts the first load; it runs again each time the view is recreated, because
        // onDestroyView disposed the earlier loads.
        presenter.refresh()
    }

    /**
     * Called as each load starts; a pull-to-refresh spinner is let go here, since a load that
     * finds no car in service reports nothing more.
     */
    override fun showContent() {
        binding.root.isRefreshing = false
        // An earlier load error is hidden as each load starts, so the error text belongs to the
        // latest load only.
        binding.maintenanceStartErrorTv.hide()
        binding.maintenanceStartContent.show()
    }

    override fun showCarInfo(orderNumber: String, regNumber: String?, model: String, location: String, carName: String?) {
        with(binding) {
            maintenanceStartCarGroup.show()
            // Once a car is in service the reserve button is hidden, and nothing in this class
            // shows it again.
            maintenanceStartReserveBtn.hide()
            // carName and regNumber may be null; a null text leaves the view empty.
            maintenanceStartCarNameTv.text = carName
            maintenanceStartOrderNumberTv.text = orderNumber
            maintenanceStartRegNumberTv.text = regNumber
            maintenanceStartModelTv.text = model
            maintenanceStartLocationTv.text = location
        }
    }

    override fun showSecondServiceCar(orderNumber: String, carModelName: String, location: String, carName: String?) {
        with(binding) {
            // The placeholder and the second car group are swapped here, and showNoServiceCar
            // swaps them back.
            maintenanceStartNoSecondCarTv.hide()
            maintenanceStartSecondCarGroup.show()
            maintenanceStartSecondCarNameTv.text = carName
            maintenanceStartSecondOrderNumberTv.text = orderNumber
            maintenanceStartSecondModelTv.text = carModelName
            maintenanceStartSecondLocationTv.text = location
        }
    }

    override fun showHoldTime(minutes: String, minuteText: String) {
        showTime(R.string.maintenance_start_hold_time, minutes, minuteText)
    }

    override fun showRentTime(minutes: String, minuteText: String) {
        showTime(R.string.maintenance_start_rent_time, minutes, minuteText)
    }

    /**
     * Hold time and rent time share one label and value pair, and only the label resource differs;
     * for example, minutes "12" and minuteText "min" give "12 min".
     */
    private fun showTime(labelRes: Int, minutes: String, minuteText: String) {
        with(binding) {
            maintenanceStartTimeLabelTv.setText(labelRes)
            maintenanceStartTimeTv.text = "$minutes $minuteText"
        }
    }

    override fun showServicesProgress(completedServices: Int, totalServices: Int) {
        with(binding) {
            maintenanceStartServicesTv.show()
            // The resource takes the completed count and then the total, for example 2 and then 5.
            maintenanceStartServicesTv.text = getString(R.string.maintenance_start_services_progress, completedServices, totalServices)
        }
    }

    override fun showServicesCompleted(completedServices: Int, totalServices: Int) {
        with(binding) {
            maintenanceStartServicesTv.show()
            maintenanceStartServicesTv.text = getString(R.string.maintenance_start_services_completed, completedServices, totalServices)
        }
    }

    override fun showAllServicesCompleted() {
        with(binding) {
            maintenanceStartServicesTv.show()
            maintenanceStartServicesTv.setText(R.string.maintenance_start_all_services_completed)
            // This is the only place in this class that shows the navigate button, once every
            // service is done.
            maintenanceStartNavigateBtn.show()
        }
    }

    override fun hideServiceInfo() {
        binding.maintenanceStartServicesTv.hide()
    }

    /**
     * showHoldTimer and showReservedCarInfo toggle the same three views in opposite ways, so
     * whichever is called last decides what is shown.
     */
    override fun showHoldTimer() {
        with(binding) {
            maintenanceStartReservedTv.hide()
            maintenanceStartTimeLabelTv.show()
            maintenanceStartTimeTv.show()
        }
    }

    override fun showCarsLeftToService(carsLeft: Int?) {
        with(binding) {
            // A null count hides the line rather than showing zero.
            if (carsLeft != null) {
                maintenanceStartCarsLeftTv.show()
                maintenanceStartCarsLeftTv.text = getString(R.string.maintenance_start_cars_left, carsLeft)
            } else {
                maintenanceStartCarsLeftTv.hide()
            }
        }
    }

    override fun showNoServiceCar() {
        with(binding) {
            maintenanceStartSecondCarGroup.hide()
            maintenanceStartNoSecondCarTv.show()
        }
    }

    override fun showReservedCarInfo() {
        with(binding) {
            maintenanceStartTimeLabelTv.hide()
            maintenanceStartTimeTv.hide()
            maintenanceStartReservedTv.show()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        with(binding) {
            if (isLoading) maintenanceStartPB.show() else maintenanceStartPB.hide()
            // The progress bar follows isLoading, but this method only ever stops the swipe
            // spinner and never starts it.
            if (!isLoading) root.isRefreshing = false
        }
    }

    override fun hideLoading() {
        // Keeps the base class's hiding of the loader and also stops the swipe spinner.
        super.hideLoading()
        binding.root.isRefreshing = false
    }

    override fun showLoadError() {
        // Only shows the error and leaves the content visible; showContent hides the error when
        // the next load starts.
        binding.maintenanceStartErrorTv.show()
    }

    override fun onLocationReceived(lat: Double?, lng: Double?) {
        // Both coordinates are needed, so a single null one leads to the toast instead of the maps
        // app.
        if (lat != null && lng != null) {
            requireContext().openMaps(lat, lng)
        } else {
            showLongToast(R.string.driver_wrong_coordinates)
        }
    }

    /**
     * Nothing is disposed on stop, so loads keep running while the page is stopped and its view
     * still exists; disposal waits for onDestroyView.
     */
    override fun onStopCleanup() {
    }

    /**
     * A page put on the back stack loses its view but not its presenter: its loads and its timer
     * subscription end with the view (onViewReady makes them again), or a tick would reach the
     * view that is gone.
     */
    override fun onDestroyView() {
        // Disposal comes before super so that no presenter callback reaches the binding after the
        // view is gone.
        presenter.disposeAll()
        super.onDestroyView()
    }

    override fun releaseResources() {
        // The presenter is released only here, so it outlives a view lost to the back stack.
        presenter.release()
    }
}
