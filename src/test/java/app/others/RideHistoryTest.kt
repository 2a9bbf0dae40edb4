package app.others

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.others.OthersActivity
import stubs.backend.StandInBackend

/**
 * Job 41 (ride history and ride details): a signed-in user opens the ride history from the menu;
 * it lists the rides the backend keeps with their totals, and a tap on one shows its details.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RideHistoryTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun historyListsThePastRideAndOpensItsDetails() {
        // A complete account: the map asks an incomplete one for its data first.
        AppDriver.completeAccount("history@example.com")
        val app = AppDriver.launch("history@example.com:secret1").also { app = it }
        pastRide("history@example.com")
        app.openMenuItem("navigationHistoryTv", OthersActivity::class.java)
        app.waitFor(2.0)
        app.printScreen()
        println(StandInBackend.start().state.calls().takeLast(6))
        assertEquals("OthersActivity", app.activity?.javaClass?.simpleName)
        assertTrue(app.screen(), app.find("historyDateValue") != null)
        app.tap("historyDateValue")
        app.waitFor(2.0)
        app.printScreen()
        println(StandInBackend.start().state.calls().takeLast(6))
        assertTrue(app.screen(), app.find("invoiceButton") != null)
    }
}
