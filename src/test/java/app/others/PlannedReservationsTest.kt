package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.futureReservation.ScheduleReservationActivity
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Job 23 (planned reservations): the planned-reservations screen lists the user's planned
 * reservation that the backend keeps.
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
        val app = AppDriver.onMap("plan@example.com")
        // The menu's planned reservations item is hidden for this account, and the map's calendar
        // button opens the screen only for a reservation id: the intent the menu item sends.
        app.open(ScheduleReservationActivity::class.java)
        app.waitFor(2.0)
        app.printScreen()
        println(state.calls().takeLast(5))
        assertEquals("ScheduleReservationActivity", app.activity?.javaClass?.simpleName)
        assertTrue(app.screen(), app.find("Compact class") != null)
    }
}
