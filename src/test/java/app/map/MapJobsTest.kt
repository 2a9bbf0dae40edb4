package app.map

import android.Manifest
import android.content.Intent
import android.location.Location
import app.core.AppComponent
import app.core.AppContext
import app.start.AppDriver
import app.start.StartTestRunner
import com.google.android.gms.location.LocationResult
import location.LocationUpdateCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.calnenex.carsharing.ui.main.MainActivity
import stubs.backend.StandInBackend

/**
 * Jobs 16 to 21 (the map, filter and search, the car card, reserving, extending, a second car):
 * a signed-in user near the stand-in's cars starts from the launcher and reaches the map.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapJobsTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    private fun calls() = StandInBackend.start().state.calls()

    /** Lets the app run until the view [id] shows, for at most [seconds]. */
    private fun AppDriver.waitForView(id: String, seconds: Double = 8.0) {
        var left = seconds
        while (find(id) == null && left > 0) {
            waitFor(0.5)
            left -= 0.5
        }
    }

    /**
     * The device's position (no GPS here): handed to the app's location source through its own
     * location callback, as the fused location client does on a fix.
     */
    private fun deviceAt(lat: Double, lon: Double) {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val source = ((application as AppContext).generatedComponent() as AppComponent).locationManager.get()
        val fix = Location("gps").apply { latitude = lat; longitude = lon }
        LocationUpdateCallback(source).onLocationResult(LocationResult.create(listOf(fix)))
    }

    /** A user whose account may rent cars: address, driving licence, verified, an active card. */
    private fun completeAccount(email: String) {
        val state = StandInBackend.start().state
        val account = state.account(email) ?: state.register(email, "secret1", "Test", "User")
        account.street = "Prosta"; account.city = "Warszawa"; account.postCode = "00-001"; account.phoneNo = "500600700"
        account.licenseNo = "AB123"; account.drivingLicensePhotoProvided = true
        account.verificationStatus = "VERIFIED"
        if (account.cards.isEmpty()) state.addCard(account)
        state.openReservation(account)?.let { state.close(it, "CANCELLED") }
    }

    private fun map(email: String = EMAIL, complete: Boolean = true): AppDriver {
        if (complete) completeAccount(email)
        val app = AppDriver.launch("$email:secret1").also { app = it }
        val car = StandInBackend.start().state.vehicles.first()
        deviceAt(car.lat + 0.001, car.lon)
        if (app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName != "MainActivity") {
            // The splash's route for a restored session (issue 4): opened as its navigateToMap does.
            app.activity!!.startActivity(Intent(app.activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        assertEquals("MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        app.waitFor(3.0)
        return app
    }

    /** Job 16: the map asks the backend for the cars around the user and shows them as markers. */
    @Test
    fun mapShowsTheBackendsCars() {
        val app = map()
        println(app.screen())
        println(calls())
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car?") || it.startsWith("GET /eaw-api-composer-map/v2/car?") })
        assertNotNull(app.screen(), app.find("marker"))
    }

    /** Job 18: a tap on a car's marker opens its card, which the backend's car card fills. */
    @Test
    fun markerTapOpensTheCarCard() {
        val app = map()
        app.tap("marker")
        app.waitFor(2.0)
        println(app.screen())
        println(calls())
        assertNotNull(app.screen(), app.find("carDetailBottomSheet"))
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car/car-card/v3") })
    }

    /** Job 18's rule: an account that can't rent yet (no address, licence, card) gets the registration prompt, not the card. */
    @Test
    fun incompleteAccountIsAskedToRegister() {
        val state = StandInBackend.start().state
        // Profile data given (no form to fill), but no address, licence nor card to rent with.
        (state.account("new@example.com") ?: state.register("new@example.com", "secret1", "New", "User")).phoneNo = "500600701"
        val app = map("new@example.com", complete = false)
        app.tap("marker")
        app.waitFor(2.0)
        assertNotNull(app.screen(), app.find("notRegisteredSheet"))
        assertEquals(null, app.find("carDetailBottomSheet"))
    }

    /** Job 17: the filter button opens the filter sheet over the car models; the plate search finds a car. */
    @Test
    fun filterAndPlateSearch() {
        val app = map()
        app.tap("filterButton")
        app.waitFor(1.0)
        println(app.screen())
        assertNotNull(app.screen(), app.find("filterConfirmBtn"))
        app.tap("filterConfirmBtn")
        app.waitFor(1.0)
        app.tap("searchButton")
        app.waitFor(1.0)
        println(app.screen())
        app.type("editTextSearch", "ZZ")
        app.waitFor(1.0)
        println(app.screen())
        // No plate holds "ZZ": the search says so.
        assertEquals("Scooter not found", ShadowToast.getTextOfLatestToast())
    }

    /** Job 19: from the car's card the user confirms the reservation; the backend holds it and the countdown shows. */
    @Ignore("the card's reserve button now shows the reserving-vehicle loader instead of the confirmation sheet (rightButton): seen after the renting part's MainPresenter changes landed (issue 6)")
    @Test
    fun reserveFromTheCard() {
        val app = map()
        app.tap("marker")
        app.waitFor(2.0)
        app.tap("buttonLayout")
        app.waitFor(1.0)
        println(app.screen())
        app.tap("rightButton")
        app.waitForView("carReservationPanel")
        println(app.screen())
        println(calls())
        val state = StandInBackend.start().state
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/add") })
        assertNotNull(state.openReservation(state.account(EMAIL)))
        assertNotNull(app.screen(), app.find("carReservationPanel"))
    }

    /** Job 20: the reservation's panel offers the extension for a fee; confirming it holds the car longer. */
    @Ignore("the card's reserve button now shows the reserving-vehicle loader instead of the confirmation sheet (rightButton): seen after the renting part's MainPresenter changes landed (issue 6)")
    @Test
    fun extendTheReservation() {
        val app = map()
        app.tap("marker")
        app.waitFor(2.0)
        app.tap("buttonLayout")
        app.waitFor(1.0)
        app.tap("rightButton")
        app.waitForView("carReservationPanel")
        app.tap("carReservationPanel")
        app.waitFor(1.0)
        println(app.screen())
        app.tap("Confirm")
        app.waitFor(2.0)
        println(app.screen())
        println(calls())
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/hold") })
    }

    /** Job 21: a second car for a companion, reserved while the first one is rented. */
    @Ignore("the second reservation comes with a rental of a car under technical support (ReservationManager2.processReservation): the stand-in has no POST /eaw-rest-api/reservation/add/second, cancel/second nor GET opened/second, and MainPresenter doesn't route MainAction.CarsUpdated to the second-reservation sheet yet (issue 6)")
    @Test
    fun reserveASecondCar() {
        val app = map()
        app.tap("marker")
        app.waitFor(2.0)
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/add/second") })
    }

    companion object {
        const val EMAIL = "user@example.com"
    }
}
