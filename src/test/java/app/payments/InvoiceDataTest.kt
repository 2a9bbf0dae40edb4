package app.payments

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Invoice data and the company look-up by tax id: on the payments screen's invoice data page the
 * user enters a tax id, the form fills from the company register (the stand-in answers from the
 * companies it knows), the user adds the house number and saves; the backend keeps the data.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class InvoiceDataTest {

    @Test
    fun taxIdFillsTheCompanyAndTheDataIsSaved() {
        val app = AppDriver.onMap("invoice@example.com", mayRent = true)
        val state = StandInBackend.start().state
        // A stored city shows when the page's own load has come, which would clear what is typed before.
        state.account("invoice@example.com").invoiceCity = "Warsaw"
        (state.account("fleet@example.com") ?: state.register("fleet@example.com", "secret9", "Fleet", "Owner")).apply {
            invoiceName = "Fleet Ltd"; invoiceNip = "5260250274"; invoiceStreet = "Long"; invoicePostCode = "00-001"; invoiceCity = "Warsaw"
        }
        openPayments(app)
        app.waitFor(1.0)
        app.tap("Payment invoice data")
        app.waitForView("Warsaw")
        typeInto(app, "invoiceNipInput", "5260250274")
        // Leaving the tax id field looks the company up.
        input(app, "invoiceStreetInput").requestFocus()
        app.waitForView("Fleet Ltd")
        assertEquals(seen(app), "Fleet Ltd", input(app, "invoiceCompanyNameInput").text.toString())
        typeInto(app, "invoiceHomeNumberInput", "7")
        app.tap("invoiceSaveInvoiceDataBtn")
        app.waitFor(2.0)
        val account = state.account("invoice@example.com")
        assertEquals(seen(app), listOf("Fleet Ltd", "5260250274", "Long 7"), listOf(account.invoiceName, account.invoiceNip, account.invoiceStreet))
    }

    @Test
    fun storedDataFillsTheForm() {
        val app = AppDriver.onMap("stored@example.com", mayRent = true)
        StandInBackend.start().state.account("stored@example.com").apply {
            invoiceName = "Own Firm"; invoiceNip = "5260250274"; invoiceStreet = "Long 7"; invoiceHouseNr = "7"; invoicePostCode = "00-001"; invoiceCity = "Warsaw"
        }
        openPayments(app)
        app.waitFor(1.0)
        app.tap("Payment invoice data")
        app.waitForView("Own Firm")
        // InvoiceFragment: with no tax id argument the page loads the account's invoice data (GET user/invoice).
        assertEquals(seen(app), listOf("Own Firm", "5260250274", "Long", "7", "Warsaw"),
            listOf("invoiceCompanyNameInput", "invoiceNipInput", "invoiceStreetInput", "invoiceHomeNumberInput", "invoiceCityInput").map { input(app, it).text.toString() })
        assertNull(seen(app), app.find("screenSnackBarTitle"))
    }

    @Test
    fun wrongTaxIdShowsItsError() {
        val app = AppDriver.onMap("badnip@example.com", mayRent = true)
        StandInBackend.start().state.account("badnip@example.com").invoiceCity = "Warsaw"
        openPayments(app)
        app.waitFor(1.0)
        app.tap("Payment invoice data")
        app.waitForView("Warsaw")
        typeInto(app, "invoiceCompanyNameInput", "Own Firm")
        typeInto(app, "invoiceNipInput", "1234563219")
        app.tap("invoiceSaveInvoiceDataBtn")
        app.waitFor(1.0)
        assertEquals(seen(app), "Invoice correct NIP", input(app, "invoiceNipInput").error?.toString())
    }
}
