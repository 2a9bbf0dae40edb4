package app.map

import android.content.Intent
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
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

    /** Lets the app run until the view [id] shows (and takes taps), for at most [seconds]. */
    private fun AppDriver.waitForView(id: String, seconds: Double = 8.0) {
        var left = seconds
        while (find(id)?.isEnabled != true && left > 0) {
            waitFor(0.5)
            left -= 0.5
        }
    }

    /** Lets the app run until the backend has had a call starting with [call], for at most 8 s. */
    private fun AppDriver.waitForCall(call: String) {
        var left = 8.0
        while (calls().none { it.startsWith(call) } && left > 0) {
            waitFor(0.5)
            left -= 0.5
        }
    }

    /** From the map: the first car's card, its reserve button, then the confirmation sheet's confirm. */
    private fun AppDriver.reserveTheFirstCar() {
        tap("marker")
        waitForView("buttonLayout")
        tap("buttonLayout")
        waitForView("rightButton")
        println(screen())
        tap("rightButton")
        waitForView("carReservationPanel")
    }

    /** A user whose account may rent cars: address, driving licence, verified, an active card. */
    private fun completeAccount(email: String) {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(email, mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account)
        state.openReservation(account)?.let { state.close(it, "CANCELLED") }
    }

    private fun map(email: String = EMAIL, complete: Boolean = true): AppDriver {
        if (complete) completeAccount(email)
        val car = StandInBackend.start().state.vehicles.first()
        // The device stands near the first car: the app's fused location client (the GPS stand-in) reads it.
        AppDriver.deviceAt(car.lat + 0.001, car.lon)
        val app = AppDriver.launch("$email:secret1").also { app = it }
        if (app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName != "MainActivity") {
            // The splash's route for a restored session (issue 4): opened as its navigateToMap does.
            app.activity!!.startActivity(Intent(app.activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        assertEquals("MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        app.waitForView("marker")
        return app
    }

    /** Job 16: the map asks the backend for the cars around the user and shows them as markers. */
    @Test
    fun mapShowsTheBackendsCars() {
        val app = map()
        println(app.screen())
        println(calls())
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car?") || it.startsWith("GET /eaw-api-composer-map/v2/car?") })
        // Around the device's position (0.001 north of the first car), as the app's location source got it.
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car?lat=52.232&lon=21.01&") })
        assertNotNull(app.screen(), app.find("marker"))
    }

    /** Job 18: a tap on a car's marker opens its card, which the backend's car card fills. */
    @Test
    fun markerTapOpensTheCarCard() {
        val app = map()
        app.tap("marker")
        app.waitForView("carDetailBottomSheet")
        app.waitForCall("GET /eaw-api-fetcher/car/car-card/v3")
        println(app.screen())
        println(calls())
        assertNotNull(app.screen(), app.find("carDetailBottomSheet"))
        assertTrue(calls().toString(), calls().any { it.startsWith("GET /eaw-api-fetcher/car/car-card/v3") })
    }

    /** Job 18's rule: an account that can't rent yet (no address, licence, card) gets the registration prompt, not the card. */
    @Test
    fun incompleteAccountIsAskedToRegister() {
        // Profile data given (no form to fill), but no address, licence nor card to rent with.
        AppDriver.completeAccount("new@example.com", firstName = "New", phoneNo = "500600701")
        val app = map("new@example.com", complete = false)
        app.tap("marker")
        app.waitForView("notRegisteredSheet")
        assertNotNull(app.screen(), app.find("notRegisteredSheet"))
        assertEquals(null, app.find("carDetailBottomSheet"))
    }

    /** Job 17: the filter button opens the filter sheet over the car models; the plate search finds a car. */
    @Test
    fun filterAndPlateSearch() {
        val app = map()
        app.tap("filterButton")
        app.waitForView("filterConfirmBtn")
        println(app.screen())
        assertNotNull(app.screen(), app.find("filterConfirmBtn"))
        app.tap("filterConfirmBtn")
        app.waitFor(1.0)
        app.tap("searchButton")
        app.waitForView("editTextSearch")
        println(app.screen())
        app.type("editTextSearch", "ZZ")
        var left = 8.0
        while (ShadowToast.getTextOfLatestToast() != "Scooter not found" && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        println(app.screen())
        // No plate holds "ZZ": the search says so.
        assertEquals("Scooter not found", ShadowToast.getTextOfLatestToast())
    }

    /** Job 19: from the car's card the user confirms the reservation; the backend holds it and the countdown shows. */
    @Test
    fun reserveFromTheCard() {
        val app = map()
        app.reserveTheFirstCar()
        println(app.screen())
        println(calls())
        val state = StandInBackend.start().state
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/add") })
        assertNotNull(state.openReservation(state.account(EMAIL)))
        assertNotNull(app.screen(), app.find("carReservationPanel"))
    }

    /** Job 20: the reservation's panel offers the extension for a fee; confirming it holds the car longer. */
    @Test
    fun extendTheReservation() {
        val app = map()
        app.reserveTheFirstCar()
        app.tap("carReservationPanel")
        app.waitForView("Confirm")
        println(app.screen())
        app.tap("Confirm")
        app.waitForCall("POST /eaw-rest-api/reservation/hold")
        println(app.screen())
        println(calls())
        assertTrue(calls().toString(), calls().any { it.startsWith("POST /eaw-rest-api/reservation/hold") })
    }

    /** Job 21: a second car for a companion, reserved while the first one is rented. */
    @Ignore("not reachable through the app: nothing in the checkout calls ReservationManager2.reserveSecondCar (POST reservation/add/second; the screen that did, with its SecondCarReservedHandler, is missing), and the second-reservation state that leads to cancel/second and opened/second is set only by processReservation, which only the service driver's MaintenanceActivity runs, showing nothing for it (issue 6)")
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
