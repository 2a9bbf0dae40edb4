package app.payments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.ui.base.BaseActivity
import stubs.backend.BackendState
import stubs.backend.StandInBackend

/**
 * Settling failed payments and pre-authorisations: during a rental whose pre-authorisation
 * failed, the map asks the user to retry the payment; the user retries and the backend takes the
 * payment from the account's card. Each dialog closes on its button: none is left on the map.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FailedPaymentTest {

    private fun dialogs(app: AppDriver) =
        (app.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /**
     * [email]'s account, with a card, on the map during a rental whose pre-authorisation is
     * [preauth], once the map has checked it again (it does each time it comes back on screen:
     * the user looks at the payments and returns to the map).
     */
    private fun rentalOnMap(email: String, preauth: String): Pair<AppDriver, BackendState.Reservation> {
        val state = StandInBackend.start().state
        val account = AppDriver.completeAccount(email, mayRent = true)
        if (account.cards.isEmpty()) state.addCard(account).apply { name = "Card"; suffix = "4242" }
        val car = state.vehicles.first { it.reservation == null }
        val rental = state.reserve(account, car, "STANDARD", null).also { state.start(it) }
        rental.preauth = preauth
        val app = AppDriver.onMap(email, mayRent = true)
        val checks = { state.calls().count { "preauth/status" in it } }
        openPayments(app)
        app.waitFor(1.0)
        val before = checks()
        app.back()
        app.waitForActivity("MainActivity")
        var left = 10.0
        while (checks() == before && left > 0) { app.waitFor(0.2); left -= 0.2 }
        assertTrue(seen(app), checks() > before)
        return app to rental
    }

    @Test
    fun failedPreauthorisationIsRetriedFromTheMap() {
        val (app, rental) = rentalOnMap("preauth@example.com", "NOT_PAID")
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

    /** The status polled after a retry reads unpaid: the poll ends and its loading ends with it. */
    @Test
    fun unpaidStatusEndsTheRetrysLoading() {
        val (app, _) = rentalOnMap("pollend@example.com", "NOT_PAID")
        app.waitForView("Payment need retry title") ?: throw AssertionError(seen(app))
        val loaders = (app.activity as BaseActivity).loaderCount
        app.tap("Retry payment")
        app.waitForView("Payment error retry title") ?: throw AssertionError(seen(app))
        app.waitFor(1.0)
        assertEquals(seen(app), loaders, (app.activity as BaseActivity).loaderCount)
    }

    @Test
    fun declinedRetryShowsTheBackendsMessage() {
        val (app, rental) = rentalOnMap("declined@example.com", "NOT_PAID")
        // The network declined the account's only card as expired: no active card is left.
        StandInBackend.start().state.account("declined@example.com").cards.forEach { it.status = "NOT_WORKING" }
        app.waitForView("Payment need retry title") ?: throw AssertionError(seen(app))
        app.tap("Retry payment")
        app.waitForView("Payment error retry title") ?: throw AssertionError(seen(app))
        app.tap("Retry payment")
        // The backend refuses the retry (402) with a message worded for the user: the map shows it.
        app.waitForView("Payment declined") ?: throw AssertionError(seen(app))
        assertTrue(seen(app), app.find("No active card took the payment: change the payment card") != null)
        assertEquals(seen(app), "NOT_PAID", rental.preauth)
    }

    @Test
    fun changePaymentTypeOpensThePaymentMethods() {
        val (app, _) = rentalOnMap("changetype@example.com", "NOT_PAID")
        app.waitForView("Payment need retry title") ?: throw AssertionError(seen(app))
        // The prompt's other button: the user pays with another card or method.
        app.tap("Change payment type")
        assertEquals(seen(app), "PaymentsActivity", app.waitForActivity("PaymentsActivity")?.javaClass?.simpleName)
        app.waitForView("paymentAddCard") ?: throw AssertionError(seen(app))
    }

    @Test
    fun paidPreauthorisationAsksNoRetry() {
        val (app, _) = rentalOnMap("paidpreauth@example.com", "PAID")
        // PreauthStatusHandler: `if (response.status == PreauthStatus.NOT_PAID) showRetryPayment`
        // - a pre-authorisation taken leaves the map as it is.
        app.waitFor(1.0)
        assertNull(seen(app), app.find("Payment need retry title"))
        assertEquals(seen(app), emptyList<DialogFragment>(), dialogs(app))
    }
}
