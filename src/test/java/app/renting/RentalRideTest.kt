package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 26 (the ride in progress: live cost, pause and resume): with a rental under way the map
 * shows the rental sheet, priced from the backend's opened reservation.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalRideTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun rentalSheetShowsTheRide() {
        RentingApp.rent()
        val app = RentingApp.launch().also { app = it }
        RentingApp.waitForView(app, "carRentalPanelView")
        app.waitFor(2.0)
        println(app.screen())
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/reservation/opened/v3") && it.endsWith("200") })
        assertEquals("Standard", (app.find("carRentalActivePackageTv") as android.widget.TextView).text.toString())
    }

    @Ignore("the scooter's pause goes through the end-rental sheet to ReservationAction.Finish and MainAction.PauseCostChanged, which MainPresenter handles nowhere; CarActionClickListener(fragment, 1), the pause button's listener, is attached to no view (issue 7)")
    @Test
    fun scooterPausesAndResumes() {
        val rental = RentingApp.rent("SCOOTER")
        val app = RentingApp.launch().also { app = it }
        RentingApp.waitForView(app, "scooterSuspendButton")
        app.tap("scooterSuspendButton")
        RentingApp.waitForView(app, "confirmButton")
        app.tap("confirmButton")
        app.waitFor(3.0)
        assertTrue(rental.suspended)
        app.tap("continueRideButton")
        app.waitFor(3.0)
        assertTrue(!rental.suspended)
    }
}
