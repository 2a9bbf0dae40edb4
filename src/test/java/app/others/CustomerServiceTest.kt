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
 * Contacting customer service: the map's help button lists the backend's help topics; a
 * topic that needs a report sends it from its dialog.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomerServiceTest {

    @Test
    fun helpTopicIsSent() {
        val app = AppDriver.onMap("help@example.com")
        app.tap("helpButton")
        app.waitForActivity("CustomerServiceActivity")
        assertEquals("CustomerServiceActivity", app.activity?.javaClass?.simpleName)
        assertTrue(app.screen(), app.waitForView("The car does not open") != null)
        app.tap("The car does not open")
        // The topic asks for a report: its dialog's Send posts it.
        app.waitForView("firstButton")
        app.tap("firstButton")
        val state = StandInBackend.start().state
        var left = 5.0
        while (synchronized(state) { state.helpReports.none { it["email"] == "help@example.com" } } && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        assertTrue(state.calls().takeLast(10).toString(), synchronized(state) { state.helpReports.any { it["email"] == "help@example.com" && it["id"] == "102" } })
    }

    @Test
    fun photoTopicAsksForItsPhotoFirst() {
        // A topic that needs a photo sends nothing without one; its button reads
        // "Take photo" and opens the camera (ParkingActionListener: "A null or empty message opens
        // the help option instead" -> openCamera).
        val app = AppDriver.onMap("helpphoto@example.com")
        app.tap("helpButton")
        app.waitForActivity("CustomerServiceActivity")
        assertTrue(app.screen(), app.waitForView("Damage after a ride") != null)
        app.tap("Damage after a ride")
        assertTrue(app.screen(), app.waitForView("Take photo") != null)
        app.tap("button")
        assertEquals(app.screen(), "CameraActivity", app.waitForActivity("CameraActivity")?.javaClass?.simpleName)
        val state = StandInBackend.start().state
        assertTrue(state.helpReports.toString(), synchronized(state) { state.helpReports.none { it["email"] == "helpphoto@example.com" } })
    }

    @Test
    fun topicWithSubtopicsOpensTheirList() {
        // A topic with subtopics opens their list instead of a report, and a nested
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
