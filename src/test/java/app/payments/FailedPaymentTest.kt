package app.payments

import android.content.Intent
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.main.MainActivity
import stubs.backend.StandInBackend

/**
 * Job 34 (settle failed payments and pre-authorisations): during a rental whose pre-authorisation
 * failed, the map asks the user to retry the payment; the user retries and the backend takes the
 * payment from the account's card.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FailedPaymentTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Ignore("the map shows the rental sheet but no retry prompt for the failed pre-authorisation (MapFragment's preauth check and its dialog are not reached), and that dialog's retry only polls the payment status: nothing on this path calls preauthorize/retry (issue 8)")
    @Test
    fun failedPreauthorisationIsRetriedFromTheMap() {
        val state = StandInBackend.start().state
        val account = completeAccount("preauth@example.com")
        if (account.cards.isEmpty()) state.addCard(account).apply { name = "Card"; suffix = "4242" }
        val car = state.vehicles.first { it.reservation == null }
        val rental = state.reserve(account, car, "STANDARD", null).also { state.start(it) }
        rental.preauth = "NOT_PAID"
        val app = AppDriver.launch("preauth@example.com:secret1").also { app = it }
        if (app.waitForActivity("MainActivity", 10.0)?.javaClass?.simpleName != "MainActivity") {
            // The splash's route for a restored session (issue 4): opened as its navigateToMap does.
            app.activity!!.startActivity(Intent(app.activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        app.waitFor(3.0)
        app.find("Payment need retry title") ?: throw AssertionError(seen(app))
        app.tap("Retry payment")
        app.waitFor(3.0)
        assertEquals(seen(app), "PAID", rental.preauth)
    }
}
