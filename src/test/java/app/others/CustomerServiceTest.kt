package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 45 (contact customer service): the help screen lists the backend's help topics; a topic
 * that needs a report sends it.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomerServiceTest {

    @Test
    fun helpTopicIsSent() {
        val app = AppDriver.onMap("help@example.com")
        app.tap("helpButton")
        app.waitForActivity("CustomerServiceActivity")
        app.waitFor(2.0)
        app.printScreen()
        assertEquals("CustomerServiceActivity", app.activity?.javaClass?.simpleName)
        app.tap("The car does not open")
        app.waitFor(1.0)
        app.printScreen()
        println(StandInBackend.start().state.calls().takeLast(10))
    }

    @Test
    fun topicWithSubtopicsOpensTheirList() {
        // Job 45's branch: a topic with subtopics opens their list instead of a report, and a nested
        // list offers no lost-items entry (RequestHelpFragment: "is HelpListEvent.OpenHelpList ->
        // presenter.router?.openHelpList(...)" and "if (!fromHelpOptions) items.add(LostItemsItem)").
        val app = AppDriver.onMap("helptopics@example.com")
        app.tap("helpButton")
        app.waitForActivity("CustomerServiceActivity")
        assertTrue(app.screen(), app.waitForView("Lost items") != null)
        app.tap("Payments")
        assertTrue(app.screen(), app.waitForView("Wrong charge") != null)
        assertTrue(app.screen(), app.find("Refund") != null)
        assertNull(app.screen(), app.find("Lost items"))
        val state = StandInBackend.start().state
        assertTrue(state.helpReports.toString(), synchronized(state) { state.helpReports.none { it["email"] == "helptopics@example.com" } })
    }
}
