package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Planned reservations: a user with a planned reservation still to come (the user state's
 * upcomingVehicleRelocation) is taken from the map to the planned-reservations screen, which lists
 * it as the backend keeps it.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlannedReservationsTest {

    @Test
    fun plannedReservationIsListed() {
        val state = StandInBackend.start().state
        state.relocations.add(
            linkedMapOf(
                "email" to "plan@example.com", "id" to 41, "status" to "SCHEDULED",
                "startDate" to BackendState.format(java.time.LocalDateTime.now().plusDays(1).withNano(0)),
                "parking" to mapOf("id" to "7", "name" to "Central hub", "allSpaces" to 10, "freeSpaces" to 4, "mobilityHub" to true),
                "className" to "Compact class", "imageUrl" to ""
            )
        )
        AppDriver.completeAccount("plan@example.com")
        val app = AppDriver.launch("plan@example.com:secret1")
        // From the launcher: the map opens the planned reservations by itself.
        assertEquals(app.screen(), "ScheduleReservationActivity", app.waitForActivity("ScheduleReservationActivity", 15.0)?.javaClass?.simpleName)
        assertTrue(app.screen(), app.waitForView("Compact class") != null)
    }

    // A reservation planned for later, delivered to a hub: map -> spotBtn -> the stand-in's
    // hub -> tomorrow picked in the date dialog -> a car class -> its package -> the summary's
    // confirmation -> the planned reservation is kept, listed by the map, and cancelled there.
    @Test
    fun planFromTheMapToItsCancellation() {
        val email = "hubplan@example.com"
        val state = StandInBackend.start().state
        AppDriver.completeAccount(email, mayRent = true).also { if (it.cards.isEmpty()) state.addCard(it) }
        val app = AppDriver.onMap(email, mayRent = true)
        app.tap("spotBtn")
        assertEquals(app.screen(), "ScheduleReservationActivity", app.waitForActivity("ScheduleReservationActivity", 15.0)?.javaClass?.simpleName)
        assertTrue(app.screen(), app.waitForView("Hub Centrum") != null)
        app.tap("Hub Centrum")
        assertEquals(app.screen(), "Hub Centrum", (app.waitForView("reservationLocationBtn") as? android.widget.TextView)?.text?.toString())
        // The start: tomorrow, picked in the app's date dialog (today's default hour lies in the
        // past late in the day).
        val tomorrow = java.time.LocalDate.now().plusDays(1)
        pickDate(app, tomorrow)
        assertEquals(app.screen(), tomorrow.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM")),
            (app.find("pickDayBtn") as? android.widget.TextView)?.text?.toString())
        app.tap("nextBtn")
        // The stand-in's classes (one per car model), the class's package, the summary.
        assertTrue(app.screen(), app.waitForView("Compact class") != null)
        app.tap("Compact class")
        assertTrue(app.screen(), app.waitForView("Standard") != null)
        app.tap("Standard")
        // The package picked shows its stop price (the stand-in's hold fee a minute, 9.00 PLN / 20).
        assertTrue(app.screen(), app.waitForView("0.45 PLN per stop minute") != null)
        app.tap("actionButton")
        assertEquals(app.screen(), "Hub Centrum, Marszałkowska 90", (app.waitForView("locationTitle") as? android.widget.TextView)?.text?.toString())
        app.tap("infoCheckBox")
        app.tap("confirmationButton")
        // Booked: the map comes back and opens the planned reservations, which list it.
        assertTrue(app.screen(), app.waitForView("Relocation scheduled", 15.0) != null)
        val planned = state.relocations.last { it["email"] == email }
        assertEquals(state.relocations.toString(), "SCHEDULED", planned["status"])
        // Manage it: its summary, cancel, confirm in the sheet.
        app.tap("Compact")
        assertTrue(app.screen(), app.waitForView("nestedCancelRental") != null)
        app.tap("nestedCancelRental")
        assertTrue(app.screen(), app.waitForView("cytaDorContainer") != null)
        app.tap("Confirm")
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        assertEquals(state.relocations.toString(), "CANCELLED", planned["status"])
    }

    /** The plan of a reservation for later, opened from [email]'s map at the stand-in's hub. */
    private fun hubPlan(email: String): AppDriver {
        val app = AppDriver.onMap(email)
        app.tap("spotBtn")
        app.waitForActivity("ScheduleReservationActivity", 15.0)
        assertTrue(app.screen(), app.waitForView("Hub Centrum") != null)
        app.tap("Hub Centrum")
        assertTrue(app.screen(), app.waitForView("reservationLocationBtn") != null)
        return app
    }

    // The plan's date rule: it goes on only with a start in the future. The time dialog's own
    // default (now) on today's date turns the next button off; a later day turns it on again.
    @Test
    fun startNotInTheFutureHoldsTheNextStep() {
        val app = hubPlan("hubnow@example.com")
        app.tap("pickHourBtn")
        app.waitFor(0.5)
        app.tap("OK")
        app.waitFor(1.0)
        assertFalse(app.screen(), app.find("nextBtn")!!.isEnabled)
        pickDate(app, java.time.LocalDate.now().plusDays(1))
        assertTrue(app.screen(), app.find("nextBtn")!!.isEnabled)
    }

    // The date dialog's lower bound is now in the device's zone: on a device far ahead of UTC
    // (UTC+14) it is not put hours into the future, where it would refuse today late in the day.
    @Test
    fun dateDialogAheadOfUtcStartsNow() {
        val app = hubPlan("p3-hubzone@example.com")
        val zone = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Pacific/Kiritimati"))
        try {
            app.tap("pickDayBtn")
            app.waitFor(0.5)
            val dialog = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<android.app.DatePickerDialog>().last { it.isShowing }
            assertTrue(app.screen(), dialog.datePicker.minDate <= System.currentTimeMillis())
        } finally {
            java.util.TimeZone.setDefault(zone)
        }
    }

    /** Picks [date] in the date dialog the plan's day button opens, and confirms it with its OK. */
    private fun pickDate(app: AppDriver, date: java.time.LocalDate) {
        app.tap("pickDayBtn")
        app.waitFor(0.5)
        app.pickDate(date)
        app.tap("OK")
        app.waitFor(1.0)
    }
}
