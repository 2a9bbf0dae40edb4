package app.staff

import android.Manifest
import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 53 (staff work): a DRIVER account starts at the maintenance screen, which asks for a car's
 * code; the driver scans the car, takes it for service, and the start page shows that car.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MaintenanceTest {

    @Test
    fun driverTakesACarForServiceByItsCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val app = AppDriver.launch("driver@example.com:secret2:DRIVER")
        // The splash routes a DRIVER to the maintenance screen, which opens the scanner first.
        app.waitForActivity("QrScanningActivity")
        app.waitFor(1.0)
        println(app.screen())
        // The screen asks for the car's code first; the driver scans the car's sticker.
        val state = StandInBackend.start().state
        // A car of the fleet, freed if an earlier test in this JVM left it reserved.
        val cars = state.vehicles.filter { it.vehicleType == "CAR" }
        val car = cars.firstOrNull { it.reservation == null } ?: cars.first().also { state.close(it.reservation!!, "CANCELLED") }
        assertEquals(app.screen(), "QrScanningActivity", app.activity?.javaClass?.simpleName)
        app.scan(car.regNumber)
        app.waitForActivity("MaintenanceActivity", 3.0)
        app.waitFor(1.5)
        println(app.screen())
        println("CALLS " + state.calls())
        assertEquals(car, state.openReservation(state.account("driver@example.com"))?.car)
        assertEquals(car.orderNumber.toString(), (app.find("maintenanceStartOrderNumberTv") as TextView).text.toString())
    }
}
