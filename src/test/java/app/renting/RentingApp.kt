package app.renting

import android.Manifest
import android.content.Intent
import android.location.Location
import app.core.AppComponent
import app.core.AppContext
import app.start.AppDriver
import com.google.android.gms.location.LocationResult
import location.LocationUpdateCallback
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.calnenex.carsharing.ui.main.MainActivity
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The renting tests' starting points: a reservation (or a rental already started) put into the
 * stand-in backend's state, as reserving would (jobs 16-21), then the signed-in launch.
 */
object RentingApp {
    const val EMAIL = "user@example.com"

    val state: BackendState get() = StandInBackend.start().state

    /** Reserves a free car of [type] (CAR or SCOOTER, a combustion car unless [electric]) for the test account. */
    fun reserve(type: String = "CAR", electric: Boolean = false): BackendState.Reservation {
        val account = state.account(EMAIL) ?: state.register(EMAIL, "secret1", "Test", "User")
        // A complete account that may rent: phone, address, driving licence, verified.
        account.street = "Prosta"; account.city = "Warszawa"; account.postCode = "00-001"
        account.licenseNo = "AB123"; account.drivingLicensePhotoProvided = true
        account.verificationStatus = "VERIFIED"; account.phoneNo = "+48600100200"
        state.openReservation(account)?.let { state.close(it, "CANCELLED") }
        if (account.cards.isEmpty()) state.addCard(account)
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

    /** Lets the app run until [id] is on screen (for at most [seconds]); fails showing the screen and the calls. */
    fun waitForView(app: AppDriver, id: String, seconds: Double = 10.0) {
        var left = seconds
        while (app.find(id) == null && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        if (app.find(id) == null) throw AssertionError("no \"$id\" on screen:\n${app.screen()}\ncalls: ${state.calls()}")
    }

    /** The signed-in launch, on to the map. */
    fun launch(): AppDriver {
        val app = AppDriver.launch("$EMAIL:secret1")
        if (app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName != "MainActivity") {
            // The splash does not route a restored session to the map yet: open it as the splash would.
            app.activity!!.startActivity(Intent(app.activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        assertEquals("MainActivity", app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName)
        app.waitFor(3.0)
        return app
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
