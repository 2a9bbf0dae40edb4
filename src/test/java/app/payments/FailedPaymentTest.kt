package app.payments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 34 (settle failed payments and pre-authorisations): during a rental whose pre-authorisation
 * failed, the map asks the user to retry the payment; the user retries and the backend takes the
 * payment from the account's card. Each dialog closes on its button: none is left on the map.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FailedPaymentTest {

    private fun dialogs(app: AppDriver) =
        (app.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun failedPreauthorisationIsRetriedFromTheMap() {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount("preauth@example.com", mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account).apply { name = "Card"; suffix = "4242" }
        val car = state.vehicles.first { it.reservation == null }
        val rental = state.reserve(account, car, "STANDARD", null).also { state.start(it) }
        rental.preauth = "NOT_PAID"
        val app = AppDriver.onMap("preauth@example.com", mayRent = true)
        // The map checks the rental's pre-authorisation each time it comes back on screen: the
        // user looks at the payments and returns to the map.
        openPayments(app)
        app.waitFor(1.0)
        app.back()
        app.waitForActivity("MainActivity")
        app.waitForView("Payment need retry title") ?: throw AssertionError(seen(app))
        app.tap("Retry payment")
        // The payment status still reads unpaid: the prompt closes and the map offers the retry
        // that takes the payment.
        app.waitForView("Payment error retry title") ?: throw AssertionError(seen(app))
        assertEquals(seen(app), 1, dialogs(app).size)
        app.tap("Retry payment")
        app.waitForView("Payment successfully retry title") ?: throw AssertionError(seen(app))
        assertEquals(seen(app), "PAID", rental.preauth)
        // The success dialog closes by itself after two seconds; no dialog is left over the map.
        app.waitFor(3.0)
        assertEquals(seen(app), emptyList<DialogFragment>(), dialogs(app))
    }
}
