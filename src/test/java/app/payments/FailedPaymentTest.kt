package app.payments

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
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

    @Test
    fun failedPreauthorisationIsRetriedFromTheMap() {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount("preauth@example.com", mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account).apply { name = "Card"; suffix = "4242" }
        val car = state.vehicles.first { it.reservation == null }
        val rental = state.reserve(account, car, "STANDARD", null).also { state.start(it) }
        rental.preauth = "NOT_PAID"
        val app = AppDriver.launch("preauth@example.com:secret1").also { app = it }
        // The map checks the rental's pre-authorisation each time it comes back on screen: the
        // user looks at the payments and returns to the map.
        openPayments(app)
        app.waitFor(1.0)
        app.back()
        app.waitForActivity("MainActivity")
        app.waitFor(2.0)
        app.find("Payment need retry title") ?: throw AssertionError(seen(app))
        app.tap("Retry payment")
        // The payment status still reads unpaid: the map offers the retry that takes the payment.
        app.waitFor(3.0)
        app.find("Payment error retry title") ?: throw AssertionError(seen(app))
        // The map's dialogs stay one over another: the user taps the one on top.
        val dialogs = (app.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        val retry = dialogs.last().dialog?.window?.decorView?.findViewById<TextView>(R.id.firstButton)
        assertEquals(seen(app), "Retry payment", retry?.text?.toString())
        retry!!.performClick()
        app.waitFor(3.0)
        assertEquals(seen(app), "PAID", rental.preauth)
    }
}
