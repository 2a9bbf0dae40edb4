package app.staff

import app.start.AppDriver
import app.start.StartTestRunner
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Job 54 (business trips): the company user's planned trip comes from the backend into the
 * calendar (BusinessTripActivity, opened by the map's business button); the user opens it and
 * cancels it, and the backend cancels the trip.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BusinessTripTest {

    /**
     * A company user (a complete account) with one planned trip,
     * on the map, opens the business trips by the map's business button.
     */
    private fun launchWithPlannedTrip(email: String): Pair<AppDriver, BackendState.Trip> {
        val state = StandInBackend.start().state
        // A business-trips company account: its profile is the company's (COMPANY_USER).
        val account = AppDriver.completeAccount(email).apply {
            userType = "COMPANY_TRIPS"
            companyName = "Firma"
        }
        val trip = BackendState.Trip(state.nextId()).apply {
            startDate = LocalDateTime.now().plusDays(2).withNano(0)
            endDate = startDate.plusHours(5)
            destinationAddress = "Krakowskie Przedmieście 5"
            carVin = state.vehicles[0].vin
            status = "ACCEPTED"
        }
        account.trips.add(trip)
        val app = AppDriver.onMap(email)
        app.tap("mainRenveNoBtn")
        assertEquals(app.screen(), "BusinessTripActivity", app.waitForActivity("BusinessTripActivity", 3.0)?.javaClass?.simpleName)
        app.waitFor(1.5)
        println(app.screen())
        return app to trip
    }

    @Test
    fun plannedTripIsListed() {
        val (app, _) = launchWithPlannedTrip("trips@example.com")
        assertNotNull(app.screen(), app.find(app.activity!!.getString(R.string.trip_accepted)))
    }

    @Test
    fun tripIsCancelledFromItsSummary() {
        val (app, trip) = launchWithPlannedTrip("trips2@example.com")
        app.tap(app.activity!!.getString(R.string.trip_accepted))
        app.waitFor(1.0)
        println(app.screen())
        app.tap("cancelRental")
        app.waitFor(1.0)
        println(app.screen())
        // The cancel sheet's confirm (the summary has a rightButton of its own).
        app.find("cytaDorContainer")!!.findViewById<android.view.View>(R.id.rightButton).performClick()
        app.waitFor(1.0)
        println(app.screen())
        println("CALLS " + StandInBackend.start().state.calls())
        assertEquals("CANCELLED", trip.status)
    }
}
