package app.renting

import android.widget.TextView
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Moving the rental to the other profile, declaring a hot spot destination
 * for a discount, and rating the trip. The stand-in answers their calls (RideResource); the
 * rating follows the end of the rental.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalMoreTest {

    /**
     * A company user's reservation goes on to a business rental (its sheet shows the
     * business panel); the panel's switch button moves it to the private profile: the switch
     * sheet, the validation, the package sheet, then the switch; the success dialog's button
     * closes the package sheet.
     */
    @Test
    fun rentalMovesToThePrivateProfile() {
        val email = "company.driver@example.com"
        val reservation = RentingApp.reserve(email = email)
        reservation.account.apply { userType = "BUSINESS"; businessId = RentingApp.state.nextId(); companyName = "Firma"; companyNip = "5260250274" }
        reservation.owner = "BUSINESS"
        val app = AppDriver.onMap(email, mayRent = true)
        // The reservation goes on to the rental: the scanner reads the car's code.
        RentingApp.startByScan(app, reservation)
        app.waitForView("carRentalSwitchPrivateButton")
        app.tap("carRentalSwitchPrivateButton")
        // The switch sheet; its confirm validates the switch, then the package sheet opens.
        app.waitForView("confirmButton")
        app.tap("confirmButton")
        app.waitFor(2.0)
        app.waitForView("unselectedContainer")
        app.tap("unselectedContainer")
        app.waitFor(1.0)
        app.tap("confirmButton")
        app.waitFor(3.0)
        assertEquals("PRIVATE", reservation.owner)
        // The success dialog's button leads to the private account's sign-in; the package sheet
        // has closed behind it.
        app.waitForView("firstButton")
        app.tap("firstButton")
        app.waitForActivity("AuthActivity", 5.0)
        app.back()
        app.waitForActivity("MainActivity", 5.0)
        app.waitFor(1.0)
        assertNull(app.screen(), app.find("carPricingRv"))
    }

    /**
     * With no destination declared, the hot spot button opens the destination picker;
     * its address search finds the street, and OK declares the ride to the hot spot there; the
     * button then opens the hot spot's sheet with its discount.
     */
    @Test
    fun hotSpotDestinationIsDeclared() {
        val (app, rental) = RentingApp.onRentalSheet()
        planHotSpotRide(app)
        app.waitFor(3.0)
        val calls = RentingApp.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /prediction/arrival-declaration/command/by-cords") && it.endsWith("200") })
        assertEquals(1, rental.declaredHex)
        // The button again: the declared hot spot's sheet, once expanded, centres the map on the
        // hot spot; where the camera settles the sheet asks for the hexes and shows the answer.
        app.tap("hotSpotButton")
        val description = app.waitForView("Hot spot confirmed")
        assertEquals(app.screen(), "hotSpotConfirmationDescTv", description?.let { it.resources.getResourceEntryName(it.id) })
        val asked = RentingApp.state.calls()
        assertTrue(asked.toString(), asked.any { it.startsWith("GET /prediction/arrival-declaration/query/hex-info") })
    }

    /**
     * The planner's OK opens the declared hot spot's sheet; its confirm closes the sheet back to
     * the rental's and shows the hot spot's discount.
     */
    @Test
    fun hotSpotIsConfirmed() {
        val (app, _) = RentingApp.onRentalSheet()
        planHotSpotRide(app)
        // The sheet opens by itself and shows the hot spot's discount, which its confirm then shows.
        app.waitForView("Hot spot confirmed")
        app.tap("hotSpotConfirmationBtn")
        val coupon = app.waitForView("endInHotSpotCouponTV") as? TextView
        assertEquals(app.screen(), "10.0 PLN", coupon?.text?.toString())
        assertTrue(RentingApp.state.calls().toString(), RentingApp.state.calls().any { it.startsWith("POST /prediction/arrival-declaration/command/confirm") })
        assertNull(app.screen(), app.find("hotSpotConfirmationBottomSheet"))
        assertNotNull(app.screen(), app.find("carRentalBottomSheet"))
    }

    /**
     * Cancelling the confirmed hot spot during the ride opens the reasons with their default
     * texts; the after-ride texts belong to the end of the rental.
     */
    @Test
    fun hotSpotCancelDuringTheRideKeepsTheDefaultTexts() {
        val (app, _) = RentingApp.onRentalSheet()
        planHotSpotRide(app)
        app.waitForView("Hot spot confirmed")
        app.tap("hotSpotConfirmationCancelBtn")
        assertNotNull(app.screen(), app.waitForView("reasonNoParkingSpace", 3.0))
        assertNull(app.screen(), app.find("End out hot spot after ride title"))
    }

    /** The hot spot button's planner: the street found by the address search, then OK. */
    private fun planHotSpotRide(app: AppDriver) {
        app.waitForView("hotSpotButton")
        app.tap("hotSpotButton")
        app.waitForView("hotSpotLocationTv")
        app.tap("hotSpotLocationTv")
        app.waitForView("searchInput")
        app.type("searchInput", "Marszałkowska")
        app.waitForView("Marszałkowska 100")
        app.tap("Marszałkowska 100")
        app.waitFor(2.0)
        app.tap("hotSpotDialogOkBtn")
    }

    /** OK with no destination chosen declares nothing and asks for the destination. */
    @Test
    fun hotSpotNeedsADestination() {
        val (app, rental) = RentingApp.onRentalSheet()
        app.waitForView("hotSpotButton")
        app.tap("hotSpotButton")
        app.waitForView("hotSpotDialogOkBtn")
        app.tap("hotSpotDialogOkBtn")
        app.waitForView("Hotspot ride planning empty destination")
        assertTrue(app.screen(), app.find("Hotspot ride planning empty destination") != null)
        assertTrue(RentingApp.state.calls().none { it.startsWith("POST /prediction/arrival-declaration/command/by-cords") })
        assertNull(rental.declaredHex)
    }

    /** The trip is rated after the rental's end. */
    @Test
    fun tripIsRatedAfterTheEnd() {
        val (app, rental) = RentingApp.onRentalSheet()
        RentingApp.endFromSheet(app)
        // The end opens the scanner for the next car; closed, it gives back the map and the rating.
        app.waitForActivity("QrScanningActivity", 5.0)
        app.back()
        app.waitForActivity("MainActivity", 5.0)
        app.waitForView("rateAppPositive")
        // The option's face and label (the view it holds) take the touch.
        (app.find("rateAppPositive") as android.view.ViewGroup).getChildAt(0).performClick()
        app.waitFor(2.0)
        assertEquals(RentingApp.state.calls().toString(), "GOOD", rental.tripEvaluation)
    }
}
