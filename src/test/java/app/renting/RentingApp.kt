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
 * stand-in backend's state, as reserving would (jobs 16-21), before the signed-in launch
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
        // One of the backend's own cars (a code of eight characters), freed if an earlier test in
        // this JVM left it reserved.
        val cars = state.vehicles.filter { it.regNumber.length == 8 && it.model.electric == electric }
        val car = cars.firstOrNull { it.reservation == null }
            ?: cars.first().also { state.close(it.reservation!!, "CANCELLED") }
        car.vehicleType = type
        return state.reserve(account, car, "STANDARD", null)
    }

    /** A rental already under way (the car opened). */
    fun rent(type: String = "CAR", electric: Boolean = false): BackendState.Reservation =
        reserve(type, electric).also { state.start(it) }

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
