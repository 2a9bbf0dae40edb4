package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Job 43 (report a car fault): the fault screen lists the backend's fault catalogue; a fault that
 * is reported at once on a tap reaches the backend, and its message is shown.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FaultReportTest {

    private var reservation: BackendState.Reservation? = null

    @After
    fun close() {
        // The car is free again for the other tests.
        reservation?.let { StandInBackend.start().state.close(it, "CANCELLED") }
    }

    @Test
    fun tappedFaultIsReported() {
        // A complete account with a reservation: the map's fault button reports on the car reserved.
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount("fault@example.com")
        reservation = state.reserve(account, state.vehicles.first { it.reservation == null }, "STANDARD", null)
        val app = AppDriver.onMap("fault@example.com")
        app.tap("faultButton")
        app.waitForActivity("FaultActivity")
        app.waitFor(2.0)
        app.printScreen()
        assertEquals("FaultActivity", app.activity?.javaClass?.simpleName)
        app.tap("Warning light on")
        app.waitFor(2.0)
        app.printScreen()
        val reports = StandInBackend.start().state.faultReports
        println(StandInBackend.start().state.calls().takeLast(10))
        assertTrue(reports.toString(), reports.any { it["email"] == "fault@example.com" && it["faults"] == listOf("3") })
        assertTrue(app.screen(), app.find("Park the car safely") != null)
    }
}
