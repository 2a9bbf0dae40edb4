package app.others

import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Reporting a car fault: the fault screen lists the backend's fault catalogue; a fault that
 * is reported at once on a tap reaches the backend, and its message is shown.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FaultReportTest {

    /** A complete account with a reservation: the map's fault button reports on the car reserved. */
    private fun openFaults(email: String): AppDriver {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(email)
        state.reserve(account, state.vehicles.first { it.reservation == null }, "STANDARD", null)
        val app = AppDriver.onMap(email)
        // The button reports only once the map knows of the reservation (its panel shows).
        app.waitForView("carReservationPanel")
        app.tap("faultButton")
        app.waitForActivity("FaultActivity")
        app.waitForView("reportProblemTextView")
        return app
    }

    @Test
    fun tappedFaultIsReported() {
        val app = openFaults("fault@example.com")
        assertEquals("FaultActivity", app.activity?.javaClass?.simpleName)
        app.tap("Warning light on")
        // The notice shows once the report is accepted.
        app.waitForView("Park the car safely")
        val reports = StandInBackend.start().state.faultReports
        assertTrue(reports.toString(), reports.any { it["email"] == "fault@example.com" && it["faults"] == listOf("3") })
        assertTrue(app.screen(), app.find("Park the car safely") != null)
    }

    @Test
    fun submitFollowsTheTickedFaults() {
        // The submit button counts the ticked faults; unticking the last disables it
        // (ReportProblemFragment, FaultEvent.Toggle: "if (selectedFaults.isEmpty()) disableSubmit()
        // else updateSubmitCount(selectedFaults.size)"); with none ticked yet it is off too.
        val app = openFaults("faultcount@example.com")
        assertFalse(app.screen(), app.find("reportProblemButton")!!.isEnabled)
        app.tap("Interior")
        app.waitForView("Dirty interior")
        app.tap("reportProblemCheckBox")
        app.waitFor(0.5)
        val button = app.find("reportProblemButton") as TextView
        assertTrue(app.screen(), button.isEnabled)
        assertEquals(app.activity!!.getString(R.string.after_selection_fault_button_text, "1"), button.text.toString())
        app.tap("reportProblemCheckBox")
        app.waitFor(0.5)
        assertFalse(app.screen(), button.isEnabled)
        assertEquals(app.activity!!.getString(R.string.car_fault_choose_option), button.text.toString())
    }

    @Test
    fun faultsWithoutPhotosGoToTheSummary() {
        // Continue with only faults that ask for no photo: the summary lists them (the camera,
        // which reads the first of its faults, is not opened with none).
        val app = openFaults("faultnophoto@example.com")
        app.tap("Interior")
        app.waitForView("Dirty interior")
        app.tap("reportProblemCheckBox")
        app.tap("reportProblemButton")
        app.waitFor(1.0)
        assertEquals(app.screen(), "FaultActivity", app.activity?.javaClass?.simpleName)
        assertTrue(app.screen(), app.find("summaryProblemButton") != null && app.find("Dirty interior") != null)
        // The summary's button sends the report.
        app.tap("summaryProblemButton")
        val reports = StandInBackend.start().state.faultReports
        var left = 8.0
        while (reports.none { it["email"] == "faultnophoto@example.com" } && left > 0) { app.waitFor(0.5); left -= 0.5 }
        assertTrue(reports.toString(), reports.any { it["email"] == "faultnophoto@example.com" && it["faults"] == listOf("21") })
    }
}
