package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.fault.FaultActivity
import stubs.backend.StandInBackend

/**
 * Job 43 (report a car fault): the fault screen lists the backend's fault catalogue; a fault that
 * is reported at once on a tap reaches the backend, and its message is shown.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FaultReportTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun tappedFaultIsReported() {
        val app = AppDriver.launch("fault@example.com:secret1").also { app = it }
        app.waitForActivity("MainActivity", 10.0)
        app.open(FaultActivity::class.java) { putExtra("OPEN_FAULT", true); putExtra("EXTRA_QR_CODE_FAULT", null as String?) }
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
