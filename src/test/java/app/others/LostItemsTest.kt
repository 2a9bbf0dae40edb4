package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.others.OthersActivity
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Lost items left in a car: from a past ride's details, the lost-items page of a car
 * someone else has taken since turns on the alert, which the backend keeps on the ride.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LostItemsTest {

    @Test
    fun alertForACarInUseIsKept() {
        val app = AppDriver.onMap("lost@example.com")
        val ride = pastRide("lost@example.com")
        val state = StandInBackend.start().state
        state.reserve(state.register("other@example.com", "secret2", "Other", "User"), ride.car, "STANDARD", null)
        app.openMenuItem("navigationHistoryTv", OthersActivity::class.java)
        app.waitForView("historyDateValue")
        app.tap("historyDateValue")
        app.waitForView("lostItemsContainer")
        app.tap("lostItemsContainer")
        app.waitForView("lostItemNotificationSwitch")
        app.tap("lostItemNotificationSwitch")
        var left = 8.0
        while (!ride.lostItemsAlert && left > 0) { app.waitFor(0.5); left -= 0.5 }
        assertTrue(state.calls().toString(), ride.lostItemsAlert)
    }

    @Test
    fun carStillFreeOffersTheSearch() {
        // A car nobody has taken since offers the search for the items, not the
        // alert (LostItemsInCarFragment: "if (carWithLostItems.available == true) hideLoading()
        // else showEmptyState5()"; the stand-in reads available as the car not reserved).
        val app = AppDriver.onMap("lostfree@example.com")
        pastRide("lostfree@example.com")
        app.openMenuItem("navigationHistoryTv", OthersActivity::class.java)
        app.waitForView("historyDateValue")
        app.tap("historyDateValue")
        app.waitForView("lostItemsContainer")
        app.tap("lostItemsContainer")
        assertTrue(app.screen(), app.waitForView("lostItemsButton") != null)
        app.waitFor(1.0)
        assertTrue(app.screen(), app.find("lostItemsButton")!!.isEnabled)
        assertTrue(app.screen(), app.find(app.activity!!.getString(R.string.customer_service_lost_items_car_available_title)) != null)
        assertNull(app.screen(), app.find("lostItemNotificationSwitch"))
    }
}
