package app.map

import app.renting.RentingApp
import app.start.StartTestRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The hot spot and the failed payment's prompt rest on it: during a rental the map's refresh (on open, on return, after the
 * hot spot sheet) routes to the rented car and keeps the rental sheet, not the nearest free car's card.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MapRentalTest {

    @Test
    fun refreshDuringARentalKeepsTheRentalSheet() {
        val (app, _) = RentingApp.onRentalSheet()
        // The user looks at the payments and comes back: the map refreshes on its return.
        app.tap("mainMenuBtn")
        app.waitForView("navigationPaymentsTv")
        app.tap("navigationPaymentsTv")
        app.waitForActivity("PaymentsActivity")
        app.back()
        app.waitForActivity("MainActivity")
        app.waitFor(3.0)
        assertNull(app.screen(), app.find("carDetailBottomSheet"))
        assertNotNull(app.screen(), app.find("carRentalBottomSheet"))
    }
}
