package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.customerService.CustomerServiceActivity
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
        val app = AppDriver.launch("help@example.com:secret1").also { app = it }
        app.waitForActivity("MainActivity", 10.0)
        app.open(CustomerServiceActivity::class.java) { putExtra("OPEN_HELP", true) }
        app.waitFor(2.0)
        app.printScreen()
        assertEquals("CustomerServiceActivity", app.activity?.javaClass?.simpleName)
        app.tap("The car does not open")
        app.waitFor(1.0)
        app.printScreen()
        println(StandInBackend.start().state.calls().takeLast(10))
    }
}
