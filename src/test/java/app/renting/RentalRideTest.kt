package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The ride in progress (live cost, pause and resume): with a rental under way the map
 * shows the rental sheet, priced from the backend's opened reservation; a scooter's ride pauses
 * and resumes from it.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalRideTest {

    @Test
    fun rentalSheetShowsTheRide() {
        val (app, _) = RentingApp.onRentalSheet()
        app.waitForView("carRentalPanelView")
        app.waitFor(2.0)
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/reservation/opened/v3") && it.endsWith("200") })
        assertEquals("Standard", (app.find("carRentalActivePackageTv") as android.widget.TextView).text.toString())
    }

    /**
     * The scooter panel's suspend button pauses the ride through the pause sheet; the
     * panel then offers to continue the ride in place of the suspend button.
     */
    @Test
    fun scooterRidePauses() {
        val (app, rental) = RentingApp.onRentalSheet("SCOOTER")
        app.waitForView("scooterSuspendButton")
        app.tap("scooterSuspendButton")
        app.waitForView("scooterSuspensionLayout")
        app.tap("Confirm init")
        app.waitForView("continueRideButton")
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("PUT /eaw-rest-api/reservation/suspend") && it.endsWith("204") })
        assertTrue(rental.suspended)
        assertTrue(app.screen(), app.find("continueRideButton") != null && app.find("scooterSuspendButton") == null)
    }

    /**
     * A paused ride's sheet offers only to continue it; continuing resumes the ride and brings the
     * suspend button back, and the resumed ride can be ended (the end button enabled again).
     */
    @Test
    fun pausedRideResumesAndEnds() {
        val rental = RentingApp.rent("SCOOTER")
        rental.suspended = true
        rental.suspendedAt = java.time.LocalDateTime.now()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        app.waitForView("continueRideButton")
        assertTrue(app.screen(), app.find("scooterSuspendButton") == null)
        app.tap("continueRideButton")
        app.waitForView("scooterSuspendButton")
        assertTrue(RentingApp.state.calls().toString(), !rental.suspended)
        assertTrue(app.screen(), app.find("scooterSuspendButton") != null && app.find("continueRideButton") == null)
        assertTrue(app.screen(), app.find("carRentalCancelRentalButton")!!.isEnabled)
        RentingApp.deviceAt(rental.car.lat, rental.car.lon)
        RentingApp.endFromSheet(app)
        app.waitForActivity("CameraActivity", 5.0)
        assertTrue(RentingApp.state.calls().toString(), RentingApp.state.calls().any { it.startsWith("POST /eaw-rest-api/reservation/end/check") && it.endsWith("204") })
    }
}
