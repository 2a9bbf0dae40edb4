package app.others

import android.widget.EditText
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueActivity
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Reporting a typed car issue: nothing in the app starts ReportIssueActivity; the host starts
 * it (the manifest declares it). It lists the backend's issue types (on the cloud host, which the
 * setting carsharing.cloud.url points at the stand-in); a report without a description is refused
 * on the form, one with it reaches the backend and closes the form.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportIssueTest {

    @Test
    fun issueIsReported() {
        val app = AppDriver.onMap("issue@example.com")
        app.open(ReportIssueActivity::class.java)
        // Send asks for the description once the types have come and one is chosen.
        app.waitForView("Flat tyre")
        app.waitFor(0.5)
        val state = StandInBackend.start().state
        assertTrue(state.calls().toString(), state.calls().any { it.startsWith("GET /eaw-rest-api/carFault/types/get") && it.endsWith("200") })
        assertTrue(app.screen(), app.find("Flat tyre") != null)

        app.tap("reportIssueSendBtn")
        app.waitFor(0.5)
        val description = app.find("reportIssueDescriptionDetailsET") as EditText
        assertEquals(app.activity!!.getString(R.string.cv_empty_field_error), description.error?.toString())

        app.type("reportIssueDescriptionDetailsET", "The left rear tyre is flat")
        app.tap("reportIssueSendBtn")
        app.waitFor(2.0)
        val report = synchronized(state) { state.carFaultReports.lastOrNull { it["email"] == "issue@example.com" } }
        assertEquals(state.calls().toString(), 1, report?.get("carFaultTypeId"))
        assertEquals("The left rear tyre is flat", report?.get("description"))
        assertNotEquals("ReportIssueActivity", app.activity?.javaClass?.simpleName)
    }
}
