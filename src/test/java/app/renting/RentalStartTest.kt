package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Starting a rental by QR code or by the code typed in: a signed-in user with a vehicle
 * reserved goes on from the reservation sheet to the scanner; the code the camera reads (or the
 * code typed in) starts the rental. The camera permission is not granted here, so the camera
 * stays off and AppDriver.scan, the camera stand-in, hands the scanner its code.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalStartTest {

    private fun scanner(app: AppDriver) {
        app.waitForView("leftButton")
        app.tap("leftButton")
        assertEquals("QrScanningActivity", app.waitForActivity("QrScanningActivity", 5.0)?.javaClass?.simpleName)
        app.waitFor(1.0)
    }

    @Test
    fun scannedCodeStartsTheRental() {
        val reservation = RentingApp.reserve()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        scanner(app)
        app.scan(reservation.car.vin)
        assertEquals("MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        app.waitFor(3.0)
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/rental/init") && it.endsWith("204") })
        assertEquals("STARTED", reservation.status)
    }

    @Test
    fun typedCodeStartsTheScooterRental() {
        val reservation = RentingApp.reserve("SCOOTER")
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        scanner(app)
        app.tap("qrInsertCodeBtn")
        app.waitFor(1.0)
        // The code printed on the vehicle, eight characters.
        app.type("codeET", reservation.car.regNumber)
        app.tap("confirmBtn")
        app.waitFor(3.0)
        assertEquals("STARTED", reservation.status)
    }

    /** The map's scan to rent: a free scooter's sticker code starts its rental, whose sheet then shows. */
    @Test
    fun mapScanRentsTheScooter() {
        val email = "scooter.renter@example.com"
        val account = AppDriver.completeAccount(email, mayRent = true)
        // A rental with no reservation before it is pre-authorised on the account's card.
        if (account.cards.isEmpty()) RentingApp.state.addCard(account)
        val app = AppDriver.onMap(email, mayRent = true)
        app.waitForView("scanRentBtn")
        app.tap("scanRentBtn")
        app.waitForActivity("QrScanningActivity", 5.0)
        app.scan("https://go.carsharing.example/scooter?id=TR00000090")
        app.waitForActivity("MainActivity", 5.0)
        app.waitForView("scooterSuspendButton")
        val rental = RentingApp.state.openReservation(account)
        assertEquals(RentingApp.state.calls().toString(), "TR00000090", rental?.car?.regNumber)
        assertEquals("STARTED", rental?.status)
        assertTrue(app.screen(), app.find("scooterSuspendButton") != null && app.find("Reserving vehicle title") == null)
    }

    @Test
    fun anotherCarsCodeIsRefused() {
        val reservation = RentingApp.reserve()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        scanner(app)
        app.scan(RentingApp.state.vehicles.first { it !== reservation.car }.vin)
        app.waitForActivity("MainActivity", 5.0)
        app.waitFor(2.0)
        assertEquals("ADDED", reservation.status)
        assertTrue(app.screen(), app.find("Wrong QR two attempt") != null)
    }
}
