/*
 * Shows one car to a business account in a bottom sheet, and shows the state of the user's
 * upcoming business trip in the calendar item and the book button. setupViews binds this fragment
 * to the injected presenter as its router and view. It then fills the presenter's car state from
 * the "vehicle" argument, starts fuel and route subscriptions, and wires the sheet. Hiding the
 * sheet clears the presenter's subscriptions, and the first expansion asks for reservation status.
 * onResume loads the upcoming trip and hands the result or error to the presenter. The CarInfoView
 * methods below render the vehicle and each trip state. Every subscription goes into
 * presenter.disposables, so clearing that set ends all of them.
 */
package app.carinfo

import pl.calnenex.carsharing.ui.base.BaseFragment
import app.carsharing.support.ImageLoader
import app.carsharing.support.hide
import app.carsharing.support.letBoth
import app.carsharing.support.show
import app.format.setupBottomSheet
import app.maintenance.NavigationRouter
import app.maintenance.ScreenPresenter
import app.maintenance.ViewBindingDelegates
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import pl.calnenex.carsharing.data.api.account.UserType
import pl.calnenex.carsharing.data.api.car.DisplayableCar
import pl.calnenex.carsharing.databinding.FragmentCarInfoBusinessBinding
import pl.calnenex.carsharing.ui.main.MainCarEvent
import pl.express.traficar.R
import io.reactivex.rxjava3.kotlin.addTo

class CarInfoBusinessFragment : BaseFragment(), CarInfoView, NavigationRouter {

    override fun getLayoutResId() = R.layout.fragment_car_info_business

    val binding by ViewBindingDelegates.viewBinding(this, FragmentCarInfoBusinessBinding::bind)

    @Inject
    lateinit var mPresenter: CarMapPresenter

    /**
     * The router and view are bound before anything else because the block below reads
     * presenter.view and pushes state into the presenter.
     */
    override fun setupViews() {
        (mPresenter as ScreenPresenter<*, *>).setRouter(this)
        (mPresenter as ScreenPresenter<*, *>).bindView(this)
        // A missing "vehicle" argument, or one of another type, gives null, and the presenter
        // setup below is then skipped.
        val car = arguments?.get("vehicle") as? DisplayableCar
        val presenter = mPresenter as CarMapPresenter
        // Both checks must pass. A null anywhere in the config chain makes the comparison false,
        // so that case is treated as a non-business user.
        if (presenter.config.userState?.userDetails?.accountType == UserType.BUSINESS && car != null) {
            presenter.view?.showProgress()
            val cars = listOf(car)
            // The presenter's car list becomes this single car. carsLoaded set to true and
            // carInfoOpened set to false are exactly the flags that let the first STATE_EXPANDED
            // event request reservation status.
            presenter.carsLoaded = true
            presenter.carInfoOpened = false
            presenter.cars = cars
            val selectedCar = cars.firstOrNull()
            presenter.selectedCar = selectedCar
            // Fuel is observed only when the car has a VIN. The empty second lambda drops errors
            // without a message.
            selectedCar?.vin?.let { vin ->
                presenter.carLogic.observeByKey(vin,
                        {
                            presenter.setFuelRemaining(it)
                        }, {
                        }
                    ).addTo(presenter.disposables)
            }
            // Time and distance to the car are requested only when a last known location exists.
            // Without one, that request is skipped.
            val userLocation = presenter.locationManager.getLastLocation()
            if (userLocation != null) {
                (presenter.graphHooperRequest.getTimeAndDistance(
                        userLocation,
                        cars.firstOrNull()?.location,
                        cars,
                        presenter.resourceProvider
                    ) {
                        presenter.onTimeAndDistanceLoaded(it)
                    }).addTo(presenter.disposables)
            }
            presenter.analyticsManager.onBusinessCarShown()
        }

        binding.bottomButtonContainer.binding.actionButton.hide()
        // Only the hidden and expanded states have handlers; every other sheet state is ignored.
        bottomSheetBehavior =
            binding.carBusinessInfoBottomSheet.setupBottomSheet(
                onStateChanged = { state ->
                    when (state) {
                        // Hiding the sheet cancels every subscription in presenter.disposables,
                        // including fuel, route and trip loading. It then dispatches NoCar before
                        // Searching.
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            val sheetPresenter = mPresenter as CarMapPresenter
                            sheetPresenter.disposables.clear()
                            sheetPresenter.view?.run {
                                dispatch(MainCarEvent.NoCar)
                                dispatch(MainCarEvent.Searching)
                            }
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            val sheetPresenter = mPresenter as CarMapPresenter
                            // The flag is set before the request, so later expansions skip it
                            // until setupViews seeds the presenter again. Without a selected car
                            // id and location, no reservation status is requested.
                            if (!sheetPresenter.carInfoOpened && sheetPresenter.carsLoaded) {
                                sheetPresenter.carInfoOpened = true
                                letBoth(sheetPresenter.selectedCar?.id, sheetPresenter.selectedCar?.location) { id, location ->
                                    sheetPresenter.getReservationStatus(id, location)
                                }
                            }
                        }
                    }
                }
            )
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setupBottomSheetView(binding.carBusinessInfoBottomSheet)
        // Action 0 ties both listeners to this fragment. The main button dispatches PriceSelected
        // for the presenter's selected car, and the calendar item dispatches Idle.
        binding.bottomButtonContainer.binding.buttonsContainer.setOnClickListener(
            RentClickListener(
                this,
                0
            )
        )
        binding.businessCalendarItem.root.setOnClickListener(
            ScanClickListener(
                this,
                0
            )
        )
    }

    override fun showVehicle(
        vehicleName: String,
        vehicleNumber: String,
        vehicleIconUrl: String,
        vehicleRange: String,
        carLocation:String?
    ) {
        binding.vehiclePanel.carModelNameTV.text = vehicleName
        binding.vehiclePanel.carSideIdTextView.text = vehicleNumber
        ImageLoader.loadImage(
            binding.vehiclePanel.carIconIv,
            vehicleIconUrl
        )
        binding.vehiclePanel.fuelRemainingTextView.text = vehicleRange
        // A null location leaves the label's earlier visibility and text as they were. The label
        // is only ever shown here, never hidden.
        if (carLocation != null) {
            binding.vehiclePanel.carLocationTV.show();binding.vehiclePanel.carLocationTV.text = carLocation
        }
    }

    /**
     * During a started trip, the calendar item cannot be tapped. The book button is enabled only
     * when rentalLogic reports no vehicle reservation; otherwise the label says a reservation is
     * already scheduled and the button is disabled.
     */
    override fun showTripStarted(businessTripEndDate: String) {
        val presenter = mPresenter as CarMapPresenter
        // This subscribes to the selected car's fuel updates by VIN, the same way setupViews does.
        presenter.selectedCar?.vin?.let { vin ->
            presenter.carLogic.observeByKey(vin,
                    {
                        presenter.setFuelRemaining(it)
                    }, {
                    }
                ).addTo(presenter.disposables)
        }

        binding.vehiclePanel.run {
            distanceToCarLayout.show()
            fuelRemainingIcon.show()
            fuelRemainingTextView.show()
            carSideIdTextView.show()
            carSideIdDescriptionTextView.show()
        }


        binding.run {
            miviRixTooltip.hide()
            bottomButtonContainer.setMainLabel(getString(R.string.action_reserve))
            bottomButtonContainer.hideTooltip()
            businessCalendarItem.run {
                chevron.hide()
                root.isClickable = false
                tripTitle.text = businessTripEndDate
                tripSubTitle.text = getString(R.string.car_info_business_subtitle_trip_started)
                if (presenter.rentalLogic.getVehicleReservation() == null) {
                    binding.bottomButtonContainer.binding.buttonsContainer.isEnabled = true
                } else {
                    binding.bottomButtonContainer.setMainLabel(getString(R.string.csb_reservation_error_already_scheduled))
                    disableBookButton()
                }
            }
        }
    }

    /**
     * Accepted and awaiting trips render alike: booking disabled, calendar item not clickable,
     * chevron hidden and the not-available tooltip shown. Only the subtitle differs.
     */
    override fun showAcceptedTrip(businessTripStartDate: String) {
        disableBookButton()

        binding.run {
            businessCalendarItem.run {
                root.isClickable = false
                chevron.hide()

                tripTitle.text = businessTripStartDate
                tripSubTitle.text = getString(R.string.car_info_business_subtitle_accepted_trip)
            }
            bottomButtonContainer.setMainLabel(getString(R.string.car_info_business_button_title_trip_unavaliable))
            bottomButtonContainer.hideTooltip()
            miviRixTooltip.show()
            miviRixTooltip.text = getString(R.string.car_info_business_reservation_tooltip_not_avaliable)

        }
    }

    override fun setFuelRemaining(fuelRemaining: String?) {
        // The value is written to the distance-to-car text view. A null shows the empty_field
        // string instead.
        binding.vehiclePanel.distanceToCarTextView.text = fuelRemaining ?: getString(R.string.empty_field)
    }

    override fun showAwaitingTrip(businessTripStartDate: String) {
        disableBookButton()
        binding.run {
            businessCalendarItem.run {
                root.isClickable = false
                chevron.hide()
                tripTitle.text = businessTripStartDate
                tripSubTitle.text = getString(R.string.car_info_business_subtitle_awaiting_trip)
            }
            bottomButtonContainer.setMainLabel(getString(R.string.car_info_business_button_title_trip_unavaliable))
            bottomButtonContainer.hideTooltip()
            miviRixTooltip.show()
            miviRixTooltip.text = getString(R.string.car_info_business_reservation_tooltip_not_avaliable)
        }
    }

    /**
     * Only this state makes the calendar item clickable with its chevron, so only here can a tap
     * reach ScanClickListener. The book button stays disabled.
     */
    override fun showNoTripsState() {
        disableBookButton()
        binding.run {
            businessCalendarItem.run {
                root.isClickable = true
                chevron.show()
                tripTitle.text = getString(R.string.car_info_business_title)
                tripSubTitle.text = getString(R.string.car_info_business_subtitle_no_trips)
            }
            bottomButtonContainer.setMainLabel(getString(R.string.car_info_business_button_title_no_trip))
            bottomButtonContainer.hideTooltip()
            miviRixTooltip.show()
            miviRixTooltip.text = getString(R.string.car_info_business_tooltip_no_trips_planned)
        }
    }

    /**
     * Both lifecycle hooks only forward to the presenter, stopPresenter to disposeAll and
     * startPresenter to release.
     */
    override fun stopPresenter() {
        (mPresenter as ScreenPresenter<*, *>).disposeAll()
    }

    override fun startPresenter() {
        (mPresenter as ScreenPresenter<*, *>).release()
    }

    /**
     * The upcoming trip is reloaded on every resume. Its subscription joins presenter.disposables,
     * so hiding the sheet cancels a load that is still running.
     */
    override fun onResume() {
        super.onResume()
        val presenter = mPresenter as CarMapPresenter
        presenter.businessTripLogic.loadUpcomingBusinessTrip(
                presenter.view,
                {
                    presenter.onBusinessTripLoaded(it)
                }, {
                    presenter.onBusinessTripError(it)
                }
            ).addTo(presenter.disposables)
    }

    /**
     * Only the buttons container is disabled; its click listener stays attached. showTripStarted
     * is the only method here that enables it again.
     */
    fun disableBookButton() {
        binding.bottomButtonContainer.binding.buttonsContainer.isEnabled = false
    }

    companion object
}
