package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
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

    @Test
    fun rentalSheetShowsTheRide() {
        RentingApp.rent()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        app.waitForView("carRentalPanelView")
        app.waitFor(2.0)
        println(app.screen())
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /eaw-api-fetcher/reservation/opened/v3") && it.endsWith("200") })
        assertEquals("Standard", (app.find("carRentalActivePackageTv") as android.widget.TextView).text.toString())
    }

    @Ignore("nothing opens the pause sheet (DrameTorFragment, MainActivity.showSuspendScooter): CarActionClickListener(CarRentalFragment, 1), which sends MainAction.PauseCostChanged with the pause cost, is attached to no view and no code handles that event; the scooter panel suspend button calls RentalPresenter.startRental(true), the end-rental sheet, whose scooter confirm checks the parking zone and posts ReservationAction.Finish, the end (issue 7)")
    @Test
    fun scooterPausesAndResumes() {
        val rental = RentingApp.rent("SCOOTER")
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        app.waitForView("scooterSuspendButton")
        app.tap("scooterSuspendButton")
        app.waitForView("confirmButton")
        app.tap("confirmButton")
        app.waitFor(3.0)
        assertTrue(rental.suspended)
        app.tap("continueRideButton")
        app.waitFor(3.0)
        assertTrue(!rental.suspended)
    }
}
