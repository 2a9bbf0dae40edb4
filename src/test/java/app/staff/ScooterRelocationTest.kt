package app.staff

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.qrScan.QrScanningActivity
import scootermaintenance.ScooterRelocationType
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Job 52 (scooter relocation): a scooter service driver starts a scooter's relocation from the
 * map's relocation mode, which opens the code scanner in relocation mode (MainActivity.openMap);
 * the scooter's code is typed in, and the backend starts its relocation.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScooterRelocationTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun typedScooterCodeStartsItsRelocation() {
        val state = StandInBackend.start().state
        val scooter = state.vehicles.firstOrNull { it.vehicleType == "SCOOTER" }
            ?: BackendState.Vehicle(90, "SCOOTER0000000090", "TR00000090", 990, state.models[0], state.cities[0].id, 52.2300, 21.0150, 70)
                .apply { vehicleType = "SCOOTER" }.also { state.vehicles.add(it) }
        // A complete account: the map asks an incomplete one for its data first.
        StandInBackend.start().state.register("scooters@example.com", "secret1", "Scooter", "User").phoneNo = "+48500100203"
        val app = AppDriver.launch("scooters@example.com:secret1:SCOOTER_DRIVER").also { app = it }
        app.waitFor(1.0)
        app.open(QrScanningActivity::class.java) { putExtra("scooterRelocationType", ScooterRelocationType.RELOCATION_START) }
        app.waitFor(0.5)
        println(app.screen())
        app.tap("qrInsertCodeBtn")
        app.waitFor(0.5)
        // The scooter's code, as its sticker shows it after "TR" (eight characters).
        app.type("codeET", scooter.regNumber.removePrefix("TR"))
        app.waitFor(0.2)
        println(app.screen())
        app.tap("confirmBtn")
        app.waitFor(1.5)
        println(app.screen())
        println("CALLS " + state.calls())
        assertTrue(state.calls().toString(), scooter.relocating)
    }
}
