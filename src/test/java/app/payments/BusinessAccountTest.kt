package app.payments

import android.view.Choreographer
import android.view.View
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.express.traficar.R
import stubs.backend.StandInBackend
import kotlin.coroutines.ContinuationInterceptor

/**
 * The business account (create a company): from the payments screen's create-company row the
 * business-account dialog opens, its button opens the create-company step; the user enters the
 * company's tax id, the invoice form fills from the company register, the user completes it and
 * saves; the backend creates the company profile.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BusinessAccountTest {

    /**
     * Compose's UI dispatcher (AndroidUiDispatcher.Main: its effects, frames and snapshot notices)
     * is one per JVM. An earlier test that ended with its callback posted, which Robolectric's reset
     * of the main looper drops, leaves it marked as scheduled and it runs nothing again: in the
     * one-JVM run of every test the collective-invoice page never drew the status it loads. Take
     * it up afresh, on this test's choreographer.
     */
    @Before
    fun freshComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        field(AndroidUiDispatcher::class.java, "scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field(AndroidUiDispatcher::class.java, "scheduledFrameDispatch").setBoolean(dispatcher, false)
        field(AndroidUiDispatcher::class.java, "choreographer").set(dispatcher, Choreographer.getInstance())
        field(AndroidUiFrameClock::class.java, "choreographer").set(dispatcher.frameClock, Choreographer.getInstance())
    }

    /** From the map of [email]'s account to the create-company step, where the tax id is asked. */
    private fun openCreateCompany(email: String): AppDriver {
        val app = AppDriver.onMap(email)
        openPayments(app)
        app.waitFor(1.0)
        // The page hides its create-company row for every account (the page's own logic: the
        // page is always flagged business-created, and showEmptyState hides the row); the row's
        // own listener opens the dialog, as its tap would.
        app.activity!!.findViewById<View>(R.id.createCompanyLayout).performClick()
        app.waitForView("composeView") ?: throw AssertionError(seen(app))
        app.waitFor(1.0)
        app.tap("Go on")
        // The dialog's button opens the payments screen again, on its create-company step.
        var left = 10.0
        while (app.composeNodes().none { app.nodeText(it).contains("Next") } && left > 0) { app.waitFor(0.2); left -= 0.2 }
        return app
    }

    @Test
    fun companyIsCreatedFromItsTaxId() {
        val app = openCreateCompany("owner@example.com")
        val state = StandInBackend.start().state
        (state.account("register@example.com") ?: state.register("register@example.com", "secret9", "Reg", "Ister")).apply {
            invoiceName = "Green Cars"; invoiceNip = "7770001111"; invoiceStreet = "Short"; invoicePostCode = "30-001"; invoiceCity = "Krakow"
        }
        app.type("#0", "7770001111")
        app.waitFor(0.5)
        app.tap("Next")
        app.waitFor(2.0)
        assertEquals(seen(app), "Green Cars", input(app, "invoiceCompanyNameInput").text.toString())
        typeInto(app, "invoiceHomeNumberInput", "3")
        app.tap("invoiceSaveInvoiceDataBtn")
        app.waitFor(2.0)
        val account = state.account("owner@example.com")
        assertEquals(seen(app), listOf("Green Cars", "7770001111", "Short 3"), listOf(account.companyName, account.companyNip, account.invoiceStreet))
    }

    /** The business-account dialog explains itself below its title. */
    @Test
    fun businessAccountDialogShowsItsDescription() {
        val app = AppDriver.onMap("explain@example.com")
        openPayments(app)
        app.waitFor(1.0)
        app.activity!!.findViewById<View>(R.id.createCompanyLayout).performClick()
        app.waitForView("composeView") ?: throw AssertionError(seen(app))
        app.waitFor(1.0)
        val description = app.activity!!.getString(R.string.profile_switch_create_account_description)
        assertTrue(seen(app), app.composeNodes().any { app.nodeText(it) == description })
    }

    @Test
    fun companyProfileOpensItsCollectiveInvoiceAndEmail() {
        val state = StandInBackend.start().state
        AppDriver.completeAccount("firm@example.com").apply { businessId = state.nextId(); companyName = "Firm"; companyNip = "5260250995"; companyEmail = "firm@example.com" }
        val app = AppDriver.onMap("firm@example.com")
        openPayments(app)
        // The company's invoice e-mail loaded (PaymentCardsPresenter.onCompanyEmail): the page shows its company rows.
        app.waitForView("companyInvoiceLayout") ?: throw AssertionError(seen(app))
        app.tap("companyInvoiceLayout")
        // The collective-invoice page's switch is open to a company profile (once its status is loaded).
        fun switchOpen() = app.composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            ?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true
        var waited = 0
        while (!switchOpen() && waited++ < 20) app.waitFor(0.5)
        assertTrue(seen(app), switchOpen())
        app.back()
        app.waitForView("companyMailLayout") ?: throw AssertionError(seen(app))
        app.tap("companyMailLayout")
        app.waitFor(1.0)
        app.type("#0", "billing@firm.example")
        app.tap("Save")
        app.waitFor(2.0)
        assertEquals(seen(app), "billing@firm.example", state.account("firm@example.com").companyEmail)
    }

    /** Turning the collective invoice on keeps the switch open, as the loaded status allows. */
    @Test
    fun collectiveInvoiceSwitchStaysOpenWhenTurnedOn() {
        val state = StandInBackend.start().state
        AppDriver.completeAccount("bulk@example.com").apply { businessId = state.nextId(); companyName = "Bulk"; companyNip = "5260250995"; companyEmail = "bulk@example.com" }
        val app = AppDriver.onMap("bulk@example.com")
        openPayments(app)
        app.waitForView("companyInvoiceLayout") ?: throw AssertionError(seen(app))
        app.tap("companyInvoiceLayout")
        fun switch() = app.composeNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        fun switchOpen() = switch()?.let { it.config.getOrNull(SemanticsProperties.Disabled) == null } == true
        var waited = 0
        while (!switchOpen() && waited++ < 20) app.waitFor(0.5)
        app.tap("Switch")
        app.waitFor(0.5)
        assertEquals(seen(app), ToggleableState.On, switch()?.config?.getOrNull(SemanticsProperties.ToggleableState))
        assertTrue(seen(app), switchOpen())
    }

    @Test
    fun emptyTaxIdIsRefused() {
        val app = openCreateCompany("notaxid@example.com")
        // CreateCompanyFirstStepFragment.setupContent: `if(nip.isEmpty()) showWarningRes(R.string.nip_is_empty)`
        // - Next with no tax id asks no company register and stays on the step.
        val lookups = { StandInBackend.start().state.calls().count { "bir/nip" in it } }
        val before = lookups()
        app.tap("Next")
        app.waitFor(1.0)
        assertTrue(seen(app), app.screen().contains("NIP is empty"))
        assertEquals(seen(app), null, app.find("invoiceCompanyNameInput"))
        assertEquals(seen(app), before, lookups())
    }
}
