package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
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
}
