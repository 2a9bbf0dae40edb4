package reservationflow

import app.analytics.EventSink
import app.countdown.Countdown
import app.reservation2.ReservationManager
import app.reservation4.ScheduleReservationServiceImpl
import app.resources.MapViewState
import app.resources.ResourceProvider
import javax.inject.Inject
import location.LocationProvider
import pl.calnenex.carsharing.util.api.path.GraphHooperRequestImpl
import reservation.ReservationPresenter

/**
 * The reservation sheet's presenter as the fragment component builds it.
 */
class CarReservationPresenter @Inject constructor(
    rentalLogic: ReservationManager,
    reservationTimer: Countdown,
    graphHooperRequest: GraphHooperRequestImpl,
    resourceProvider: ResourceProvider,
    analyticsManager: EventSink,
    locationManager: LocationProvider,
    configuration: MapViewState,
    scheduleReservationLogic: ScheduleReservationServiceImpl,
) : ReservationPresenter(
    rentalLogic,
    reservationTimer,
    graphHooperRequest,
    resourceProvider,
    analyticsManager,
    locationManager,
    configuration,
    scheduleReservationLogic,
)
