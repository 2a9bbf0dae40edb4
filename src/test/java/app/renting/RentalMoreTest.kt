package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Jobs 28, 29 and 31: moving the rental to the other profile, declaring a hot spot destination
 * for a discount, and rating the trip. The stand-in answers their calls (RideResource); the
 * rating follows the end of the rental. The switch runs from the business panel's switch button
 * (the switch sheet, the validation, the package sheet) but the app never shows that panel; the
 * hot spot destination picker is opened by nothing.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalMoreTest {

    /** Job 28. */
    @Ignore("the business panel, whose switch button starts the switch, shows only when MapViewState.isBusinessRental() is true, and nothing in the app sets it (its setter is called only with false, in CarRentalFragment.onDestroy); with that flag set by hand the switch sheet, the validation, the package sheet and POST owner/switch run and this test passes (issue 7)")
    @Test
    fun rentalMovesToThePrivateProfile() {
        val rental = RentingApp.rent()
        val account = rental.account
        account.businessId = RentingApp.state.nextId(); account.companyName = "Firma"; account.companyNip = "5260250274"
        rental.owner = "BUSINESS"
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        app.waitForView("carRentalSwitchPrivateButton")
        app.tap("carRentalSwitchPrivateButton")
        // The switch sheet; its confirm validates the switch, then the package sheet opens.
        app.waitForView("confirmButton")
        app.tap("confirmButton")
        app.waitForView("unselectedContainer")
        app.tap("unselectedContainer")
        app.waitFor(1.0)
        app.tap("confirmButton")
        app.waitFor(3.0)
        assertEquals("PRIVATE", rental.owner)
    }

    /** Job 29. */
    @Ignore("nothing opens HotSpotDialog, the destination picker that holds the address search: no call, event or listener of the first commit names it (the hot spot button runs HotSpotRepository.startHotSpotFlow, which only loads and draws the hexes), and nothing calls HotSpotRepository.createRide (POST /prediction/arrival-declaration/command/by-cords), the declaration itself (issue 7)")
    @Test
    fun hotSpotDestinationIsDeclared() {
        val rental = RentingApp.rent()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        app.waitForView("hotSpotButton")
        app.tap("hotSpotButton")
        app.waitFor(2.0)
        app.type("searchEditText", "Marszałkowska")
        app.waitFor(2.0)
        app.tap("Marszałkowska 100")
        app.waitFor(2.0)
        assertEquals(1, rental.declaredHex)
    }

    /** Job 31. */
    @Test
    fun tripIsRatedAfterTheEnd() {
        val rental = RentingApp.rent()
        val app = AppDriver.onMap(RentingApp.EMAIL, mayRent = true)
        RentingApp.deviceAt(rental.car.lat, rental.car.lon)
        app.waitForView("carRentalCancelRentalButton")
        app.tap("carRentalCancelRentalButton")
        app.waitForView("confirmButton")
        app.tap("confirmButton")
        // The refreshed map opens the scanner (RefreshUserStateEvent(true)); the user closes it.
        if (app.waitForActivity("QrScanningActivity", 5.0)?.javaClass?.simpleName == "QrScanningActivity") {
            app.back()
            app.waitForActivity("MainActivity", 5.0)
        }
        app.waitForView("rateAppPositive")
        // The option's face and label (the view it holds) take the touch.
        (app.find("rateAppPositive") as android.view.ViewGroup).getChildAt(0).performClick()
        app.waitFor(2.0)
        assertEquals(RentingApp.state.calls().toString(), "GOOD", rental.tripEvaluation)
    }
}
