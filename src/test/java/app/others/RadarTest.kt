package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job 22 (radar): the map's radar button opens the radar set-up.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RadarTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun radarButtonOpensTheRadar() {
        // A complete account: the map asks an incomplete one for its data first.
        AppDriver.completeAccount("radar@example.com")
        val app = AppDriver.launch("radar@example.com:secret1").also { app = it }
        assertEquals("MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        app.waitFor(1.0)
        app.tap("radarButton")
        app.waitFor(2.0)
        app.printScreen()
        assertEquals("RadarActivity", app.activity?.javaClass?.simpleName)
    }
}
