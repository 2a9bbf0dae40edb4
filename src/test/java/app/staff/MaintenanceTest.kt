package app.staff

import android.Manifest
import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.express.traficar.R
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * The service driver's work: a DRIVER account starts at the maintenance screen, which asks for a car's
 * code; the driver scans the car, takes it for service, and the start page shows that car. Then
 * the rule the start page rests on: a driver with a car in service is warned, not logged out.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MaintenanceTest {

    /** The DRIVER [email] from the launcher to the start page, the car whose code was scanned in service. */
    private fun takeCar(email: String): Pair<AppDriver, BackendState.Vehicle> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val app = AppDriver.launch("$email:secret2:DRIVER")
        // The splash routes a DRIVER to the maintenance screen, which opens the scanner first.
        app.waitForActivity("QrScanningActivity")
        app.waitFor(1.0)
        // The screen asks for the car's code first; the driver scans the car's sticker.
        val state = StandInBackend.start().state
        // A car of the fleet, freed if an earlier test in this JVM left it reserved.
        val cars = state.vehicles.filter { it.vehicleType == "CAR" }
        val car = cars.firstOrNull { it.reservation == null } ?: cars.first().also { state.close(it.reservation!!, "CANCELLED") }
        assertEquals(app.screen(), "QrScanningActivity", app.activity?.javaClass?.simpleName)
        app.scan(car.regNumber)
        app.waitForActivity("MaintenanceActivity", 3.0)
        assertNotNull(app.screen(), app.waitForView("maintenanceStartOrderNumberTv", 3.0))
        return app to car
    }

    @Test
    fun driverTakesACarForServiceByItsCode() {
        val (app, car) = takeCar("driver@example.com")
        val state = StandInBackend.start().state
        assertEquals(car, state.openReservation(state.account("driver@example.com"))?.car)
        assertEquals(car.orderNumber.toString(), (app.find("maintenanceStartOrderNumberTv") as TextView).text.toString())
    }

    // The next car. "Take the next car" holds a second free car for the driver; the start
    // page, loaded again (its Cancel), shows it under "Next car".
    @Test
    fun driverReservesTheNextCar() {
        val (app, car) = takeCar("driver3@example.com")
        val state = StandInBackend.start().state
        val driver = state.account("driver3@example.com")
        app.tap("maintenanceStartSecondReserveBtn")
        app.waitFor(2.0)
        val next = driver.nextCar?.car
        assertNotNull(state.calls().toString(), next)
        assertEquals(driver, next!!.reservation?.account)
        app.tap("maintenanceStartCancelBtn")
        assertNotNull(app.screen(), app.waitForView("maintenanceStartSecondOrderNumberTv", 3.0))
        assertEquals(next.orderNumber.toString(), (app.find("maintenanceStartSecondOrderNumberTv") as TextView).text.toString())
        assertEquals(car, state.openReservation(driver)?.car)
    }

    // The whole service cancelled. The start page's "Cancel the service" asks for a reason;
    // the cancel gives up the car in service and the next car held, and the scanner asks for a car.
    @Test
    fun driverCancelsTheWholeService() {
        val (app, car) = takeCar("driver5@example.com")
        val state = StandInBackend.start().state
        val driver = state.account("driver5@example.com")
        app.tap("maintenanceStartSecondReserveBtn")
        app.waitFor(2.0)
        val next = checkNotNull(driver.nextCar?.car) { state.calls().toString() }
        app.tap("maintenanceStartCancelServiceBtn")
        assertNotNull(app.screen(), app.waitForView("abandonReasonEditText", 3.0))
        app.type("abandonReasonEditText", "Flat tyre")
        app.tap("confirmAbandonButton")
        app.waitForActivity("QrScanningActivity", 3.0)
        assertEquals(null, state.openReservation(driver))
        assertEquals(null, driver.nextCar)
        assertEquals(null, car.reservation)
        assertEquals(null, next.reservation)
    }

    /** With no free car left, "Take the next car" holds none and the driver is told there are no cars. */
    @Test
    fun noFreeCarLeftGivesNoNextCar() {
        val (app, _) = takeCar("driver4@example.com")
        val state = StandInBackend.start().state
        // Every other car is held by another account.
        state.vehicles.filter { it.vehicleType == "CAR" && it.reservation == null }.forEach {
            val holder = "holder${it.id}@example.com"
            state.reserve(state.account(holder) ?: state.register(holder, "secret9", "Holder", "${it.id}"), it, null, null)
        }
        app.tap("maintenanceStartSecondReserveBtn")
        app.waitFor(2.0)
        assertEquals(app.screen(), app.activity!!.getString(R.string.driver_fetch_no_cars_available_error), ShadowToast.getTextOfLatestToast())
        assertEquals(null, state.account("driver4@example.com").nextCar)
    }

    /** The start page's log-out asks the backend for the driver's cars: one still in service keeps him in, with a warning. */
    @Test
    fun driverWithACarInServiceIsWarnedNotLoggedOut() {
        val (app, _) = takeCar("driver2@example.com")
        app.tap("maintenanceStartLogoutBtn")
        assertNotNull(app.screen(), app.waitForView(app.activity!!.getString(R.string.driver_error_logout), 3.0))
        assertNotNull(app.screen(), app.find(app.activity!!.getString(R.string.driver_alert_logout)))
        assertEquals(app.screen(), "MaintenanceActivity", app.activity?.javaClass?.simpleName)
    }

    /**
     * The location request interrupted (the system hands it back with no answers, as Android does
     * for a cancelled request): no permission is granted, so the screen explains it and does not
     * go on to the scanner.
     */
    @Test
    fun interruptedLocationRequestGrantsNothing() {
        val app = AppDriver.launch("driver6@example.com:secret2:DRIVER")
        val screen = app.waitForActivity("MaintenanceActivity")!!
        val request = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0))
        app.waitFor(1.0)
        assertEquals(app.screen(), "MaintenanceActivity", app.activity?.javaClass?.simpleName)
        assertNotNull(app.screen(), app.find(screen.getString(R.string.map_permission_not_granted)))
    }
}
