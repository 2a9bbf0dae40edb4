package app.renting

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Jobs 28, 29 and 31: moving the rental to the other profile, declaring a hot spot destination
 * for a discount, and rating the trip. The stand-in answers their calls (RideResource); the
 * rating follows the end of the rental, the other two screens are not joined yet.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RentalMoreTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    /** Job 28. */
    @Ignore("nothing opens the switch sheet: MainView.showBookingId (EndRentalInfoFragment with switchAccount) is called nowhere, the business panel's switch button goes to the end-rental sheet, and MainEvent.VehicleSelectedEvent, which the validation posts, is handled nowhere (issue 7)")
    @Test
    fun rentalMovesToTheCompanyProfile() {
        val rental = RentingApp.rent()
        val account = rental.account
        account.businessId = RentingApp.state.nextId(); account.companyName = "Firma"; account.companyNip = "5260250274"
        val app = RentingApp.launch().also { app = it }
        RentingApp.waitForView(app, "carRentalSwitchPrivateButton")
        app.tap("carRentalSwitchPrivateButton")
        RentingApp.waitForView(app, "confirmButton")
        app.tap("confirmButton")
        app.waitFor(3.0)
        assertEquals("BUSINESS", rental.owner)
    }

    /** Job 29. */
    @Ignore("during a rental MapPresenter.updateAppState hides the hot spot button; shown, it loads the hexes (GET /prediction/arrival-declaration/query/), but nothing in the running program opens HotSpotDialog, the destination picker that holds the address search (issue 7)")
    @Test
    fun hotSpotDestinationIsDeclared() {
        val rental = RentingApp.rent()
        val app = RentingApp.launch().also { app = it }
        RentingApp.waitForView(app, "hotSpotButton")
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
        val app = RentingApp.launch().also { app = it }
        RentingApp.deviceAt(rental.car.lat, rental.car.lon)
        RentingApp.waitForView(app, "carRentalCancelRentalButton")
        app.tap("carRentalCancelRentalButton")
        RentingApp.waitForView(app, "confirmButton")
        app.tap("confirmButton")
        // The refreshed map opens the scanner (RefreshUserStateEvent(true)); the user closes it.
        if (app.waitForActivity("QrScanningActivity", 5.0)?.javaClass?.simpleName == "QrScanningActivity") {
            app.back()
            app.waitForActivity("MainActivity", 5.0)
        }
        RentingApp.waitForView(app, "rateAppPositive")
        // The option's face and label (the view it holds) take the touch.
        (app.find("rateAppPositive") as android.view.ViewGroup).getChildAt(0).performClick()
        app.waitFor(2.0)
        assertEquals(RentingApp.state.calls().toString(), "GOOD", rental.tripEvaluation)
    }
}
