package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Job 22 (radar): the map's radar button opens the set-up of a new radar at its time step, where
 * the place (the device's position on the set-up's map) and the time span are set; activating it
 * posts the radar, the set-up closes on its summary (the radar on), and its OK returns to the map.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RadarTest {

    @Test
    fun radarIsSetUpFromTheMap() {
        AppDriver.deviceAt(52.2297, 21.0122)
        val app = AppDriver.onMap("radar@example.com")
        app.tap("radarButton")
        assertEquals("RadarActivity", app.waitForActivity("RadarActivity")?.javaClass?.simpleName)
        // The set-up's map centres the new radar on the device once it is ready.
        app.waitForView("radarActivateButton")
        app.waitFor(1.0)
        app.tap("radarActivateButton")
        // The set-up closes on its summary: the radar is on, the stand-in holds it at the device.
        assertTrue(app.screen(), app.waitForView("radarActiveDialogOkBtn") != null)
        assertTrue(app.screen(), app.waitForView(app.activity!!.getString(R.string.radar_reservation_on)) != null)
        val radar = synchronized(StandInBackend.start().state) { StandInBackend.start().state.radars["radar@example.com"] }
        assertEquals(app.screen(), 52.2297, radar!!.get("latitude").asDouble, 1e-6)
        // OK returns to the map with the radar set.
        app.tap("radarActiveDialogOkBtn")
        assertEquals("MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
    }
}
