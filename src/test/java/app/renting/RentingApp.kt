package app.renting

import android.Manifest
import android.location.Location
import app.core.AppComponent
import app.core.AppContext
import app.start.AppDriver
import com.google.android.gms.location.LocationResult
import location.LocationUpdateCallback
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The renting tests' starting points: a reservation (or a rental already started) put into the
 * stand-in backend's state, as reserving would, before the signed-in launch
 * (AppDriver.onMap).
 */
object RentingApp {
    const val EMAIL = "user@example.com"

    val state: BackendState get() = StandInBackend.start().state

    /** Reserves a free car of [type] (CAR or SCOOTER, a combustion car unless [electric]) for the account [email]. */
    fun reserve(type: String = "CAR", electric: Boolean = false, email: String = EMAIL): BackendState.Reservation {
        // A complete account that may rent: phone, address, driving licence, verified, a card.
        val account = AppDriver.completeAccount(email, mayRent = true)
        state.openReservation(account)?.let { state.close(it, "CANCELLED") }
        // One of the backend's own cars (a code of eight characters) parked in its zone, freed if
        // an earlier test in this JVM left it reserved.
        val cars = state.vehicles.filter {
            it.regNumber.length == 8 && it.model.electric == electric && state.city(it.shapeId)?.contains(it.lat, it.lon) == true
        }
        val car = cars.firstOrNull { it.reservation == null }
            ?: cars.first().also { state.close(it.reservation!!, "CANCELLED") }
        car.vehicleType = type
        return state.reserve(account, car, "STANDARD", null)
    }

    /** A rental already under way (the car opened). */
    fun rent(type: String = "CAR", electric: Boolean = false): BackendState.Reservation =
        reserve(type, electric).also { state.start(it) }

    /**
     * A rental of [type] under way and the signed-in app on its sheet; the phone is then put at
     * the car (given before the sheet shows, the map could open the nearest free car's card).
     */
    fun onRentalSheet(type: String = "CAR"): Pair<AppDriver, BackendState.Reservation> {
        val rental = rent(type)
        val app = AppDriver.onMap(EMAIL, mayRent = true)
        app.waitForView("carRentalBottomSheet")
        deviceAt(rental.car.lat, rental.car.lon)
        return app to rental
    }

    /** The rental sheet's end button, then the end sheet's confirm. */
    fun endFromSheet(app: AppDriver) {
        app.waitForView("carRentalCancelRentalButton")
        app.tap("carRentalCancelRentalButton")
        app.waitForView("confirmButton")
        app.tap("confirmButton")
    }

    /**
     * From the reservation sheet through the scanner (the camera stand-in reads the car's code)
     * back to the map, where the rental starts; the activity on screen then.
     */
    fun startByScan(app: AppDriver, reservation: BackendState.Reservation): String? {
        app.waitForView("leftButton")
        app.tap("leftButton")
        app.waitForActivity("QrScanningActivity", 5.0)
        app.scan(reservation.car.vin)
        return app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName
    }

    /**
     * The phone's position (no GPS here): handed to the app's location source through its own
     * callback, as the fused location client does on a fix; the backend reads it from each call.
     */
    fun deviceAt(lat: Double, lon: Double) {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val source = ((application as AppContext).generatedComponent() as AppComponent).locationManager.get()
        LocationUpdateCallback(source).onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = lat; longitude = lon })))
    }
}
