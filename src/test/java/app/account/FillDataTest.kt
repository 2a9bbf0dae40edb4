package app.account

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.StandInBackend

/**
 * Job 6 (complete the profile: address data): a new account's menu asks for its data; the form
 * saves the address in the stand-in backend and moves on to the confirmation.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FillDataTest {

    @Test
    fun addressIsSavedFromTheMenu() {
        val app = AppDriver.launch()
        logIn(app, "address@example.com", "secret1")
        app.tap("mainMenuBtn")
        app.waitFor(0.5)
        app.tap("fillDataButton")
        assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
        app.type("fdStreetInput", "Long Street")
        app.type("fdHomeNumberInput", "12")
        app.type("fdZipCodeInput", "30-001")
        app.type("fdCityInput", "Cracow")
        app.tap("checkBox")
        app.tap("fdSaveButton")
        app.waitFor(2.0)
        val account = StandInBackend.start().state.account("address@example.com")!!
        assertEquals(app.screen(), "Long Street", account.street)
        assertEquals("30-001", account.postCode)
        assertTrue(app.screen(), app.find("fdSaveButton") == null)
    }
}
