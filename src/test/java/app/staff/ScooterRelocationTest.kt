package app.staff

import android.Manifest
import android.location.Location
import app.core.AppComponent
import app.core.AppContext
import app.start.AppDriver
import app.start.StartTestRunner
import com.google.android.gms.location.LocationResult
import location.LocationUpdateCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Scooter relocation and maintenance: a scooter service driver's map is in the service
 * mode (MainPresenter.applyUserState, MainActivity.enterServiceMode): the relocation buttons in
 * place of the renting ones. Starting a relocation opens the code scanner in relocation mode; the
 * scooter's code is typed in, the backend starts its relocation and the scanner returns to the map.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScooterRelocationTest {

    private val state get() = StandInBackend.start().state

    /** The stand-in's scooter (its code on the sticker after "TR"). */
    private fun scooter(): BackendState.Vehicle = state.vehicles.first { it.regNumber.startsWith("TR") }

    /** A scooter service driver (a complete account that may rent) on the map, near [scooter]. */
    private fun serviceMap(email: String, scooter: BackendState.Vehicle): AppDriver {
        // The service branch of a tap on the map is for an account that may rent (an active card too).
        AppDriver.completeAccount(email, mayRent = true).also { if (it.cards.isEmpty()) state.addCard(it) }
        val app = AppDriver.launch("$email:secret1:SCOOTER_DRIVER")
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device's position (no GPS here), handed on as the fused location client does.
        val source = ((application as AppContext).generatedComponent() as AppComponent).locationManager.get()
        LocationUpdateCallback(source).onLocationResult(LocationResult.create(listOf(
            Location("gps").apply { latitude = scooter.lat + 0.001; longitude = scooter.lon })))
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        // The service mode comes with the user state: its buttons are gone until then.
        assertNotNull(app.screen(), app.waitForView("startScooterRelocationBtn"))
        return app
    }

    @Test
    fun typedScooterCodeStartsItsRelocation() {
        val scooter = scooter()
        val app = serviceMap("scooters@example.com", scooter)
        assertNull(app.screen(), app.find("scanRentBtn"))
        app.tap("startScooterRelocationBtn")
        assertEquals(app.screen(), "QrScanningActivity", app.waitForActivity("QrScanningActivity", 3.0)?.javaClass?.simpleName)
        app.tap("qrInsertCodeBtn")
        app.waitFor(0.5)
        // The scooter's code, as its sticker shows it after "TR" (eight characters).
        app.type("codeET", scooter.regNumber.removePrefix("TR"))
        app.tap("confirmBtn")
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        app.waitFor(1.0)
        // Back on the map, which loads the scooters again and offers the nearest one's battery sheet.
        assertTrue(state.calls().toString(), scooter.relocating)
    }

    /** The battery unlock: the driver's tap on a scooter opens the battery-flap sheet, whose confirm unlocks it. */
    @Test
    fun scooterOnTheMapHasItsBatteryUnlocked() {
        val scooter = scooter().apply { closed = true }
        val app = serviceMap("battery@example.com", scooter)
        assertNotNull(app.screen(), app.waitForView("marker ${scooter.lat},${scooter.lon}"))
        app.tap("marker ${scooter.lat},${scooter.lon}")
        app.waitFor(1.0)
        assertNotNull(app.screen(), app.find(app.activity!!.getString(pl.express.traficar.R.string.scooter_maintenance_battery_flap_title)))
        app.tap("button")
        app.waitFor(1.0)
        assertTrue(state.calls().toString(), state.calls().contains("POST /eaw-rest-api/car/${scooter.vin}/battery-unlock -> 204"))
        assertFalse(scooter.closed)
    }

    /** The backend's rule: a relocation that was never started can't be finished; the backend refuses it. */
    @Test
    fun relocationNotStartedCannotBeFinished() {
        val scooter = scooter().apply { relocating = false }
        val app = serviceMap("finish@example.com", scooter)
        app.tap("finishScooterRelocationBtn")
        app.waitForActivity("QrScanningActivity", 3.0)
        app.tap("qrInsertCodeBtn")
        app.waitFor(0.5)
        app.type("codeET", scooter.regNumber.removePrefix("TR"))
        app.tap("confirmBtn")
        app.waitFor(1.5)
        assertTrue(state.calls().toString(), state.calls().any { it.startsWith("POST /eaw-rest-api/vehicle-relocation/scooter/end -> 409") })
        assertFalse(scooter.relocating)
    }
}
