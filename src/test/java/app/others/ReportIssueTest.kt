package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.reportIssue.ReportIssueActivity
import stubs.backend.StandInBackend

/**
 * Job 44 (report a typed car issue): nothing in the app starts ReportIssueActivity; the host starts
 * it (the manifest declares it), and it asks the backend for the issue types.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReportIssueTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Ignore("ReportIssueService names the whole host api-cloud.carsharing.example (carFault/types/get, faults/add), which nothing points at the stand-in backend yet; the stand-in answers no carFault path (issue 9)")
    @Test
    fun issueTypesAreAsked() {
        val app = AppDriver.launch("issue@example.com:secret1").also { app = it }
        app.waitForActivity("MainActivity", 10.0)
        app.open(ReportIssueActivity::class.java)
        app.waitFor(2.0)
        assertEquals("ReportIssueActivity", app.activity?.javaClass?.simpleName)
        val calls = StandInBackend.start().state.calls()
        assertEquals(calls.toString(), true, calls.any { it.startsWith("GET /eaw-rest-api/carFault/types/get") && it.endsWith("200") })
    }
}
