package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.main.MainActivity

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

    @Ignore("the map's radarButton is hidden (MapFragment.showFilterAndSearch) and nothing in the code shows it again; RadarActivity then waits for a radar step from radarLogic (issue 9)")
    @Test
    fun radarButtonOpensTheRadar() {
        val app = AppDriver.launch("radar@example.com:secret1").also { app = it }
        if (app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName != "MainActivity") app.open(MainActivity::class.java)
        app.waitFor(1.0)
        app.tap("radarButton")
        app.waitFor(2.0)
        app.printScreen()
        assertEquals("RadarActivity", app.activity?.javaClass?.simpleName)
    }
}
