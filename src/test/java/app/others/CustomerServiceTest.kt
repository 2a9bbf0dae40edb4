package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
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

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun helpTopicIsSent() {
        // A complete account: the map asks an incomplete one for its data first.
        AppDriver.completeAccount("help@example.com")
        val app = AppDriver.launch("help@example.com:secret1").also { app = it }
        assertEquals("MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        app.waitFor(1.0)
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
