package app.payments

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.account.RegistrationTest
import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.StandInBackend

/**
 * Switching between private and business profiles: a user whose company account is
 * connected to the private one opens the switch-accounts page from the menu and picks the
 * company; the log-in form opens with its e-mail, and the user signs in to it.
 */
@RunWith(StartTestRunner::class)
// The profile rows draw Material's vector icons, which the legacy graphics shadows can't.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SwitchProfilesTest {

    @Test
    fun pickingTheCompanySignsInToIt() {
        AppDriver.completeAccount("fleet@example.com", "secret2").apply { userType = "BUSINESS"; companyName = "Blue Fleet" }
        AppDriver.completeAccount("switch@example.com").apply { connectedEmail = "fleet@example.com" }
        val app = AppDriver.onMap("switch@example.com")
        app.tap("mainMenuBtn")
        app.waitForView("switchAccount") ?: throw AssertionError(seen(app))
        app.tap("switchAccount")
        assertEquals(seen(app), "SettingsActivity", app.waitForActivity("SettingsActivity")?.javaClass?.simpleName)
        app.waitFor(2.0)
        app.tap("Blue Fleet")
        assertEquals(seen(app), "AuthActivity", app.waitForActivity("AuthActivity")?.javaClass?.simpleName)
        app.waitFor(1.0)
        app.type("loginPasswordInput", "secret2")
        app.tap("loginButton")
        assertEquals(seen(app), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
        app.waitFor(2.0)
        app.tap("mainMenuBtn")
        app.waitFor(1.0)
        assertEquals(seen(app), "fleet@example.com", (app.find("navigationNameTv") as TextView).text.toString())
    }

    @Test
    fun swipedProfilesButtonAsksToDisconnectIt() {
        AppDriver.completeAccount("redfleet@example.com", "secret2").apply { userType = "BUSINESS"; companyName = "Red Fleet" }
        AppDriver.completeAccount("unlink@example.com").apply { connectedEmail = "redfleet@example.com" }
        val app = AppDriver.onMap("unlink@example.com")
        app.tap("mainMenuBtn")
        app.waitForView("switchAccount") ?: throw AssertionError(seen(app))
        app.tap("switchAccount")
        app.waitForActivity("SettingsActivity")
        app.waitFor(2.0)
        // The row's swipe action (an icon with no words): the handler is given the row's profile.
        app.tap("Button")
        app.waitForView("Profile account disconnect") ?: throw AssertionError(seen(app))
    }

    @Test
    fun connectingAWrongEmailIsRefused() {
        val state = StandInBackend.start().state
        AppDriver.completeAccount("conn@example.com").apply { businessId = state.nextId(); companyName = "Conn Co"; companyEmail = "conn@example.com" }
        val app = AppDriver.onMap("conn@example.com")
        app.tap("mainMenuBtn")
        app.waitForView("switchAccount") ?: throw AssertionError(seen(app))
        app.tap("switchAccount")
        assertEquals(seen(app), "SettingsActivity", app.waitForActivity("SettingsActivity")?.javaClass?.simpleName)
        app.waitFor(2.0)
        app.tap("Profile switch account connect private account")
        app.waitFor(1.0)
        app.type("#0", "not-an-email")
        app.tap("Next")
        app.waitFor(1.0)
        // ConnectActionLambda: an e-mail the pattern refuses shows the warning and asks nothing.
        assertEquals(seen(app), "Login invalid email", ShadowToast.getTextOfLatestToast())
        assertTrue(seen(app), state.calls().none { "connection/begin" in it })
    }

    @Test
    fun singleProfileHasNoSwitchItem() {
        val app = AppDriver.onMap("single@example.com")
        app.tap("mainMenuBtn")
        // The signed-in items and the switch item are set by the same call (updateRideStatus).
        app.waitForView("navigationPaymentsTv") ?: throw AssertionError(seen(app))
        // NavigationFragment.updateRideStatus: `switchAccount.visibility = if (showSwitchAccount)
        // View.VISIBLE else View.GONE` - with no second profile there is nothing to switch to.
        assertNull(seen(app), app.find("switchAccount"))
    }

    /**
     * A company user registers its private profile from the switch page with the e-mail it
     * already has: the refusal shows, and the request's loader is gone from over it.
     */
    @Test
    fun registeringATakenEmailClosesTheLoader() {
        val state = StandInBackend.start().state
        AppDriver.completeAccount("solo@example.com").apply { userType = "BUSINESS"; businessId = state.nextId(); companyName = "Solo Co" }
        val app = AppDriver.onMap("solo@example.com")
        app.tap("mainMenuBtn")
        app.waitForView("switchAccount") ?: throw AssertionError(seen(app))
        app.tap("switchAccount")
        app.waitFor(2.0)
        app.tap("Profile switch account register")
        assertEquals(seen(app), "VerificationActivity", app.waitForActivity("VerificationActivity")?.javaClass?.simpleName)
        RegistrationTest.fillForm(app, "Nina", "solo@example.com", "Secret123")
        app.tap("rvRegulationAssentCb")
        app.tap("rvNextBtn")
        app.waitForView("Email is taken", 3.0) ?: throw AssertionError(seen(app))
        assertNull(seen(app), (app.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("LoaderDialog"))
    }
}
