package app.payments

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 39 (business account: create a company): from the create-company entry of the payments
 * screen the user enters the company's tax id, the invoice form fills from the company register,
 * the user completes it and saves; the backend creates the company profile.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BusinessAccountTest {

    private var app: AppDriver? = null

    @After
    fun close() {
        app?.close()
    }

    @Test
    fun companyIsCreatedFromItsTaxId() {
        AppDriver.completeAccount("owner@example.com")
        val app = AppDriver.launch("owner@example.com:secret1").also { app = it }
        val state = StandInBackend.start().state
        (state.account("register@example.com") ?: state.register("register@example.com", "secret9", "Reg", "Ister")).apply {
            invoiceName = "Green Cars"; invoiceNip = "7770001111"; invoiceStreet = "Short"; invoicePostCode = "30-001"; invoiceCity = "Krakow"
        }
        // What the business-account dialog's button sends (CreateBusinessAccountDialog): the
        // payments page's own create-company row stays hidden for a private user.
        openPayments(app) { putExtra("OPEN_CREATE_BUSINESS_ACCOUNT", true) }
        app.waitFor(1.0)
        val compose = ComposeScreen(app)
        compose.type(0, "7770001111")
        app.waitFor(0.5)
        compose.tap("Next")
        app.waitFor(2.0)
        assertEquals(seen(app), "Green Cars", input(app, "invoiceCompanyNameInput").text.toString())
        typeInto(app, "invoiceHomeNumberInput", "3")
        app.tap("invoiceSaveInvoiceDataBtn")
        app.waitFor(2.0)
        val account = state.account("owner@example.com")
        assertEquals(seen(app), listOf("Green Cars", "7770001111", "Short 3"), listOf(account.companyName, account.companyNip, account.invoiceStreet))
    }
}
