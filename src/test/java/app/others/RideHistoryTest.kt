package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.others.OthersActivity

/**
 * The ride history and ride details: a signed-in user opens the ride history from the menu;
 * it lists the rides the backend keeps with their totals, and a tap on one shows its details,
 * whose grade opens the ride's eco-driving rating.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RideHistoryTest {

    @Test
    fun historyListsThePastRideAndOpensItsDetails() {
        val app = AppDriver.onMap("history@example.com")
        pastRide("history@example.com")
        app.openMenuItem("navigationHistoryTv", OthersActivity::class.java)
        app.waitForView("historyDateValue")
        assertEquals("OthersActivity", app.activity?.javaClass?.simpleName)
        assertTrue(app.screen(), app.find("historyDateValue") != null)
        app.tap("historyDateValue")
        app.waitFor(2.0)
        assertTrue(app.screen(), app.find("invoiceButton") != null)
        // The ride's grade opens the eco-driving rating over the details.
        app.tap("historyGradeView")
        assertTrue(app.screen(), app.waitForView("ecoMainRatingDialogShareBtn") != null)
    }
}
