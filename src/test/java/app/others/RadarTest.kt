package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The radar: the map's radar button opens the set-up of a new radar at its time step, where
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
        // The set-up closes on its summary: the radar is on (its automatic reservation off), the
        // stand-in holds it at the device.
        assertTrue(app.screen(), app.waitForView("radarActiveDialogOkBtn") != null)
        assertTrue(app.screen(), app.waitForView(app.activity!!.getString(R.string.radar_reservation_off)) != null)
        val radar = synchronized(StandInBackend.start().state) { StandInBackend.start().state.radars["radar@example.com"] }
        assertEquals(app.screen(), 52.2297, radar!!.get("latitude").asDouble, 1e-6)
        // OK returns to the map with the radar set.
        app.tap("radarActiveDialogOkBtn")
        assertEquals("MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        // Back on the map its nearest car's sheet opens, as on any return (here the one asking a
        // new account to register); the radar button now opens the radar's sheet with its summary.
        assertTrue(app.screen(), app.waitForView("notRegisteredSheet") != null)
        app.tap("radarButton")
        assertTrue(app.screen(), app.waitForView("radarRangeTv") != null)
    }

    /**
     * One radar at a time. The radar the account has on is loaded with the map
     * (the user state says it exists); the radar button then opens its sheet and no set-up of another.
     */
    @Test
    fun radarOnIsShownNotSetUpAgain() {
        // Three months on the same day of the month: the sheet names both days.
        val app = radarSheet(RADAR_ON)
        // The radar's sheet opens with its summary.
        assertTrue(app.screen(), app.waitForView("radarRangeTv") != null)
        assertEquals(app.screen(), "MainActivity", app.activity?.javaClass?.simpleName)
        assertEquals(app.screen(), null, app.find("radarActivateButton"))
        assertEquals(app.screen(), "18.12 - 18.03", (app.find("radarDateTv") as android.widget.TextView).text.toString())
    }

    /** The set-up's summary shows the radar just set: its range, and its automatic reservation off. */
    @Test
    fun setUpSummaryShowsTheRadarSet() {
        AppDriver.deviceAt(52.2297, 21.0122)
        val app = AppDriver.onMap("radarsummary@example.com")
        app.tap("radarButton")
        app.waitForView("radarActivateButton")
        app.waitFor(1.0)
        app.tap("radarActivateButton")
        val range = app.waitForView("radarActiveRangeTv") as android.widget.TextView
        app.waitFor(1.0)
        val radius = StandInBackend.start().state.let { synchronized(it) { it.radars["radarsummary@example.com"]!!.get("radius").asInt } }
        assertEquals(app.screen(), "Range: $radius", range.text.toString())
        assertTrue(app.screen(), app.find(app.activity!!.getString(R.string.radar_reservation_off)) != null)
    }

    /**
     * A radar with no car models chosen: a tap on its models leaves the sheet's fields taking taps.
     */
    @Test
    fun modelsTapWithNoModelsKeepsTheSheetEnabled() {
        val app = radarSheet("radarmodels@example.com")
        assertTrue(app.screen(), app.waitForView("radarCarsTv") != null)
        app.tap("radarCarsTv")
        app.waitFor(1.0)
        assertTrue(app.screen(), app.find("radarRangeTv")!!.isEnabled)
    }

    /**
     * The radar sheet: its range opens the radar's screens at the area step, to edit the
     * radius of the radar on (the map stays under them); Back returns to the map.
     */
    @Test
    fun radarRangeOpensItsAreaStep() {
        val app = radarSheet("radarrange@example.com")
        assertTrue(app.screen(), app.waitForView("radarRangeTv") != null)
        app.tap("radarRangeTv")
        assertEquals(app.screen(), "RadarActivity", app.waitForActivity("RadarActivity")?.javaClass?.simpleName)
        assertEquals(app.screen(), "Range: 500", (app.waitForView("radarMaxLabel") as android.widget.TextView).text.toString())
        app.back()
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
    }

    /**
     * The radar sheet's automatic reservation lists the packages of the price list; with the box
     * ticked and a package chosen, Confirm switches the radar's automatic reservation on.
     */
    @Test
    fun automaticReservationTakesAChosenPackage() {
        val email = "radarauto@example.com"
        val app = radarSheet(email)
        assertTrue(app.screen(), app.waitForView("radarActivateReservationBtn") != null)
        app.tap("radarActivateReservationBtn")
        assertTrue(app.screen(), app.waitForView("Day") != null)
        app.tap("singleBtn")
        app.tap("checkBox")
        app.tap("Day")
        app.tap("confirmReservationButton")
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        val radar = StandInBackend.start().state.let { synchronized(it) { it.radars[email] } }
        assertTrue(app.screen(), radar!!.get("isAutomaticReservation").asBoolean)
        assertEquals(app.screen(), "DAY", radar.get("packageType").asString)
    }

    /** A radar of 500 m on for [email] (set up before, for three months from [START]), the device at its centre. */
    private fun radarOn(email: String) {
        val state = StandInBackend.start().state
        synchronized(state) {
            state.radars[email] = JsonObject().apply {
                addProperty("latitude", 52.2297)
                addProperty("longitude", 21.0122)
                addProperty("radius", 500)
                addProperty("startDate", BackendState.format(START))
                addProperty("endDate", BackendState.format(START.plusMonths(3)))
            }
        }
        AppDriver.deviceAt(52.2297, 21.0122)
    }

    /** [radarOn], the map launched there and its radar sheet opened. */
    private fun radarSheet(email: String): AppDriver {
        val state = StandInBackend.start().state
        radarOn(email)
        val before = state.calls().size
        val app = AppDriver.onMap(email)
        // The button opens the sheet once the radar has loaded, and the set-up of a new one before.
        var left = 8.0
        while (state.calls().drop(before).none { it.startsWith("GET /eaw-rest-api/notification/radar/v2 ") } && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        app.waitFor(1.0)
        app.tap("radarButton")
        return app
    }

    companion object {
        const val RADAR_ON = "radaron@example.com"
        val START: java.time.LocalDateTime = java.time.LocalDateTime.of(2026, 12, 18, 10, 0)
    }
}
