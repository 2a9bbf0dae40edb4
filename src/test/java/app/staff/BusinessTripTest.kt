package app.staff

import android.widget.TimePicker
import app.start.AppDriver
import app.start.StartTestRunner
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.express.traficar.R
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Business trips: a company user plans a trip from the map's business button (trip
 * type, the company's place, period, car, destination, summary), sees it listed and cancels it;
 * then the rules the steps rest on: the period picker refuses a day that ends before it starts,
 * and a car group whose cars other trips hold offers none.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BusinessTripTest {

    /** A business-trips company account (COMPANY_USER profile) on the map, its trips opened by the map's business button. */
    private fun openTrips(email: String): Pair<AppDriver, BackendState.Account> {
        val account = AppDriver.completeAccount(email).apply {
            userType = "COMPANY_TRIPS"
            companyName = "Firma"
        }
        val app = AppDriver.onMap(email)
        // Gone until the user state names the company profile.
        assertNotNull(app.screen(), app.waitForView("mainRenveNoBtn"))
        app.tap("mainRenveNoBtn")
        assertEquals(app.screen(), "BusinessTripActivity", app.waitForActivity("BusinessTripActivity", 3.0)?.javaClass?.simpleName)
        return app to account
    }

    /**
     * An internal trip: the plan button, the trip type, the company's place (the Compact cars'
     * group), then the period picker on the two days it returns (tomorrow and the day after, or
     * the next month's first two days).
     */
    private fun openPeriod(app: AppDriver): Pair<LocalDate, LocalDate> {
        assertNotNull(app.screen(), app.waitForView("planRideBtn"))
        app.tap("planRideBtn")
        app.waitForView("internalHolder")
        app.tap("internalHolder")
        app.tap("rightButton")
        assertNotNull(app.screen(), app.waitForView("Compact"))
        app.tap("Compact")
        assertNotNull(app.screen(), app.waitForView("calendarDayText"))
        val today = LocalDate.now()
        var start = today.plusDays(1)
        if (start.plusDays(1).month != today.month) {
            start = today.plusMonths(1).withDayOfMonth(1)
            app.tap("nextMonthImage")
            app.waitFor(1.0)
        }
        return start to start.plusDays(1)
    }

    // The business trip's place step is a screen that comes back from the back stack: Back from the period
    // step lists the company's places again, loaded anew by the presenter the step let go of.
    @Test
    fun placeStepListsItsPlacesAfterBack() {
        val (app, _) = openTrips("placeback@example.com")
        openPeriod(app)
        // The place step's view goes once the step's change has run its frames.
        app.waitFor(2.0)
        app.back()
        assertNotNull(app.screen(), app.waitForView("Compact"))
    }

    /** Taps [day] on the calendar and sets [hour]:00 on the time dialog it opens. */
    private fun pickDay(app: AppDriver, day: LocalDate, hour: Int) {
        app.tap(day.dayOfMonth.toString())
        val picker = app.waitForView("timePicker") as TimePicker? ?: error(app.screen())
        picker.hour = hour
        picker.minute = 0
        app.tap("OK")
        app.waitFor(0.5)
    }

    @Test
    fun tripIsPlannedListedAndCancelled() {
        val (app, account) = openTrips("trips@example.com")
        val (start, end) = openPeriod(app)
        pickDay(app, start, 9)
        pickDay(app, end, 17)
        app.tap("confirmButton")
        // The group's offers: its cars free over the period; the first is picked.
        assertNotNull(app.screen(), app.waitForView("carNameTv"))
        app.tap("carNameTv")
        assertNotNull(app.screen(), app.waitForView("destinationEt"))
        app.type("destinationEt", "Krakowskie Przedmieście 5")
        app.type("tripJustificationEt", "Client meeting")
        app.tap("rightButton")
        assertNotNull(app.screen(), app.waitForView("confirmationButton"))
        assertNotNull(app.screen(), app.find("Krakowskie Przedmieście 5"))
        app.tap("confirmationButton")
        val booked = app.activity!!.getString(R.string.business_trip_reservation_success_title)
        assertNotNull(app.screen(), app.waitForView(booked))
        val trip = account.trips.single()
        assertEquals(start.atTime(9, 0), trip.startDate)
        assertEquals(end.atTime(17, 0), trip.endDate)
        assertEquals(StandInBackend.start().state.vehicles[0].vin, trip.carVin)
        assertEquals("Client meeting", trip.comment)

        // Back on the list, the trip waits for acceptance; its summary cancels it.
        app.tap("firstButton")
        val pending = app.activity!!.getString(R.string.trip_pending)
        assertNotNull(app.screen(), app.waitForView(pending))
        app.tap(pending)
        assertNotNull(app.screen(), app.waitForView("cancelRental"))
        assertNotNull(app.screen(), app.find("Compact WX 1001A"))
        app.tap("cancelRental")
        assertNotNull(app.screen(), app.waitForView("cytaDorContainer/rightButton"))
        app.tap("cytaDorContainer/rightButton")
        assertNotNull(app.screen(), app.waitForView(app.activity!!.getString(R.string.business_trip_cancel_dialog_title)))
        assertEquals("CANCELLED", trip.status)
    }

    /** A one-day period whose end time is before its start is refused: a message, and no confirm button. */
    @Test
    fun dayEndingBeforeItStartsIsRefused() {
        val (app, _) = openTrips("trips2@example.com")
        val (day, _) = openPeriod(app)
        pickDay(app, day, 12)
        assertNull(app.screen(), app.find("confirmButton"))
        // The same day again is the trip's end, at 11:00.
        pickDay(app, day, 11)
        assertEquals(app.screen(), app.activity!!.getString(R.string.calendar_wrong_time_selected), ShadowToast.getTextOfLatestToast())
        assertNull(app.screen(), app.find("confirmButton"))
    }

    /** When other trips hold all the group's cars over the period, no car is offered and the screen says so. */
    @Test
    fun groupWithNoFreeCarOffersNone() {
        val state = StandInBackend.start().state
        val (app, _) = openTrips("trips3@example.com")
        val (start, end) = openPeriod(app)
        val colleague = AppDriver.completeAccount("colleague54@example.com")
        val held = state.vehicles.filter { it.model.name == "Compact" && it.vehicleType == "CAR" }.map { car ->
            BackendState.Trip(state.nextId()).apply {
                startDate = start.atStartOfDay()
                endDate = end.plusDays(1).atStartOfDay()
                carVin = car.vin
                status = "ACCEPTED"
            }
        }
        colleague.trips.addAll(held)
        try {
            pickDay(app, start, 9)
            pickDay(app, end, 17)
            app.tap("confirmButton")
            assertNotNull(app.screen(), app.waitForView(app.activity!!.getString(R.string.no_cars_title)))
            assertNull(app.screen(), app.find("carNameTv"))
        } finally {
            // The stand-in's state outlives the test: the cars are free again for the others.
            held.forEach { it.status = "CANCELLED" }
        }
    }
}
