package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Refuelling with the car's fuel card: during a rental of a combustion car the map's refuel
 * button opens the tutorial, then the PIN screen; the last seven digits of the car's VIN give the
 * fuel card's PIN.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RefuelTest {

    private fun pinScreen(): Pair<AppDriver, stubs.backend.BackendState.Reservation> {
        val (app, rental) = RentingApp.onRentalSheet()
        app.waitForView("refuelingButton")
        app.tap("refuelingButton")
        app.waitFor(1.0)
        app.tap("refuelingTutorialBtn")
        app.waitFor(1.0)
        return app to rental
    }

    @Test
    fun vinDigitsGiveThePin() {
        val (app, rental) = pinScreen()
        app.type("refuelingPinOtp", rental.car.vin.takeLast(7))
        app.waitFor(2.0)
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/refueling/refueling") && it.endsWith("200") })
        assertEquals(rental.car.regNumber, (app.find("regNumberValue") as android.widget.TextView).text.toString())
    }

    @Test
    fun wrongDigitsAreRefused() {
        val (app, _) = pinScreen()
        app.type("refuelingPinOtp", "0000000")
        app.waitFor(2.0)
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/refueling/refueling") && it.endsWith("400") })
        assertTrue(app.screen(), app.find("Refueling description other error") != null)
    }
}
