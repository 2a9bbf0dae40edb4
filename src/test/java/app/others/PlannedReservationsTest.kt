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
}
