package app.renting

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.others.pastRide
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Ending the rental: with a car rented, the rental sheet's end button leads to the
 * end-rental sheet, whose confirm ends the rental with the car parked inside the zone (the phone
 * is where the car is), then opens the scanner for the next car; a scooter's end asks for the photo of where it is parked.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalEndTest {

    @Test
    fun endingInsideTheZoneEndsTheRental() {
        val (app, rental) = RentingApp.onRentalSheet()
        RentingApp.endFromSheet(app)
        var left = 10.0
        while (rental.status != "ENDED" && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/reservation/end/init") && it.endsWith("200") })
        assertEquals("ENDED", rental.status)
        // The end reads the account's state again and opens the scanner for the next car; closed,
        // it gives back the map, where the rating dialog waits and the closing loader
        // (CarClosingDialog) that the confirm showed has gone with the end's answer.
        assertEquals(app.screen(), "QrScanningActivity", app.waitForActivity("QrScanningActivity", 5.0)?.javaClass?.simpleName)
        app.back()
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        app.waitForView("rateAppTitle")
        val loader = (app.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("PelmeTraDialog") as DialogFragment?
        assertTrue(app.screen(), loader?.dialog?.isShowing != true)
        // The map asks for its free cars again and shows them, not the ended car alone.
        val carsAsked = { RentingApp.state.calls().dropWhile { !it.startsWith("POST /eaw-rest-api/reservation/end/init") }.any { it.startsWith("GET /eaw-api-fetcher/car?") && it.endsWith("200") } }
        left = 10.0
        while (!carsAsked() && left > 0) {
            app.waitFor(0.5)
            left -= 0.5
        }
        app.waitFor(1.0)
        assertTrue(RentingApp.state.calls().toString(), carsAsked())
        assertTrue(app.screen(), RentingApp.state.vehicles.any { it !== rental.car && app.find("marker ${it.lat},${it.lon}") != null })
    }

    /** The end refused outside the zone (WRONG_AREA): the area error shows and the rental goes on. */
    @Test
    fun endingOutsideTheZoneIsRefused() {
        val (app, rental) = RentingApp.onRentalSheet()
        // North of the city's zone.
        RentingApp.deviceAt(52.45, 21.00)
        RentingApp.endFromSheet(app)
        app.waitForView("Area error t1")
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/reservation/end/init") && it.endsWith("400") })
        assertTrue(app.screen(), app.find("Area error t1") != null)
        assertEquals("STARTED", rental.status)
    }

    /**
     * A scooter's end: the end sheet's confirm checks that the scooter stands in a zone, then the
     * camera opens for the photo of the parked scooter (ReservationAction.Finish).
     */
    @Test
    fun scooterEndAsksForThePhotoOfItsParking() {
        val (app, _) = RentingApp.onRentalSheet("SCOOTER")
        RentingApp.endFromSheet(app)
        assertEquals(app.screen(), "CameraActivity", app.waitForActivity("CameraActivity", 5.0)?.javaClass?.simpleName)
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/reservation/end/check") && it.endsWith("204") })
    }

    /**
     * A ride ended and left unrated: the app, started again, shows its summary sheet
     * (RateAppFragment) with the ride's car and price; rated there, the app started again shows it no more.
     * A ride ended in the app opens only its closing dialog (rated there), no summary sheet.
     */
    @Test
    fun unratedRideSummaryShowsAtTheStart() {
        AppDriver.completeAccount("summary@example.com")
        val ride = pastRide("summary@example.com")
        val app = AppDriver.onMap("summary@example.com")
        checkNotNull(app.waitForView("rateAppPositive")) { app.screen() }
        assertEquals(app.screen(), ride.car.model.name, (app.find("carModel/value") as TextView).text.toString())
        assertEquals(app.screen(), "23.5 PLN", (app.find("price/value") as TextView).text.toString())
        (app.find("rateAppPositive") as ViewGroup).getChildAt(0).performClick()
        app.waitFor(2.0)
        assertEquals(RentingApp.state.calls().toString(), "GOOD", ride.tripEvaluation)
        // Started again from a notification (the splash, then the map anew): the sheet does not come back.
        val rated = RentingApp.state.calls().size
        app.home()
        app.push("Ride ended|Rate your ride|OTHER_INFO")
        app.notification()
        app.waitForActivity("MainActivity")
        app.waitFor(3.0)
        assertTrue(RentingApp.state.calls().drop(rated).any { it.startsWith("GET /eaw-api-fetcher/user/state") })
        assertNull(app.screen(), app.find("rateAppPositive"))
        // A ride under way, ended in the app: its closing dialog shows, and no summary sheet.
        val rental = RentingApp.reserve(email = "summary@example.com").also { RentingApp.state.start(it) }
        app.home()
        app.push("Ride ended|Rate your ride|OTHER_INFO")
        app.notification()
        app.waitForView("carRentalBottomSheet")
        RentingApp.deviceAt(rental.car.lat, rental.car.lon)
        RentingApp.endFromSheet(app)
        app.waitForActivity("QrScanningActivity", 5.0)
        app.back()
        app.waitForView("rateAppTitle")
        app.waitFor(3.0)
        assertNull(app.screen(), app.find("price/value"))
    }
}
