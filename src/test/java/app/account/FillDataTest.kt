package app.account

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.calnenex.carsharing.util.views.InputView
import stubs.backend.StandInBackend

/**
 * Completing the profile (address data): a new account's menu asks for its data; the form
 * saves the address in the stand-in backend and moves on to the confirmation.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FillDataTest {

    @Test
    fun addressIsSavedFromTheMenu() {
        val app = saveAddressFromTheMenu("address@example.com", "30-001")
        val account = StandInBackend.start().state.account("address@example.com")!!
        assertEquals(app.screen(), "Long Street", account.street)
        assertEquals("30-001", account.postCode)
        assertTrue(app.screen(), app.find("fdSaveButton") == null)
    }

    // The form's rules (app/address/ActionClickListener.kt): a post code that is not "dd-ddd"
    // (`!Regex("\\d{2}-?\\d{3}").matches(userAddress.postCode!!)`) is refused under its field with
    // the post code message, and nothing is sent to the backend (`if (correct)`).
    @Test
    fun aWrongPostCodeIsRefusedWithItsMessage() {
        val app = saveAddressFromTheMenu("badzip@example.com", "3001")
        val zip = app.find("fdZipCodeInput") as? InputView
        assertEquals(app.screen(), app.activity!!.getString(pl.express.traficar.R.string.cv_postal_code_error), zip?.binding?.ivTextTv?.error?.toString())
        assertEquals(null, StandInBackend.start().state.account("badzip@example.com")!!.street)
        assertTrue(app.screen(), app.find("fdSaveButton") != null)
    }

    /** A new account opens its data form from the menu, fills the address with [postCode] and saves it. */
    private fun saveAddressFromTheMenu(email: String, postCode: String): AppDriver {
        val app = AppDriver.launch()
        logIn(app, email, "secret1")
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("fillDataButton")
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        app.type("fdStreetInput", "Long Street")
        app.type("fdHomeNumberInput", "12")
        app.type("fdZipCodeInput", postCode)
        app.type("fdCityInput", "Cracow")
        app.tap("checkBox")
        app.tap("fdSaveButton")
        app.waitFor(2.0)
        return app
    }
}
