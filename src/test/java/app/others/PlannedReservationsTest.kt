package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Job 23 (planned reservations): a user with a planned reservation still to come (the user state's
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

    // Job 23 (plan a reservation for later): map -> spotBtn -> the hubs the stand-in keeps -> the
    // picked hub is the plan's destination. (The date dialog and the steps past it are not driven yet.)
    @Test
    fun planFromTheMapTakesTheStandInsHub() {
        val app = AppDriver.onMap("hubplan@example.com")
        app.tap("spotBtn")
        assertEquals(app.screen(), "ScheduleReservationActivity", app.waitForActivity("ScheduleReservationActivity", 15.0)?.javaClass?.simpleName)
        assertTrue(app.screen(), app.waitForView("Hub Mokotów") != null)
        app.tap("Hub Mokotów")
        assertEquals(app.screen(), "Hub Mokotów", (app.waitForView("reservationLocationBtn") as? android.widget.TextView)?.text?.toString())
    }
}
