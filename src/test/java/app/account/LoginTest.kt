package app.account

import app.start.AppDriver
import app.start.StartTestRunner
import com.google.firebase.auth.FirebaseAuth
import com.ixlera.sdk.client.Client
import com.ixlera.sdk.core.listeners.ActionListener
import com.ixlera.sdk.core.listeners.DataActionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.StandInBackend

/**
 * Log in and log out, with the bundled SDK's calls on them: the SDK
 * client signs in with the backend's token after the log in, and out on the log out.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {

    @Test
    fun logInFromTheStartScreenOpensTheMap() {
        val backend = StandInBackend.start()
        val app = AppDriver.launch()
        logIn(app, "login@example.com", "secret1")
        val calls = backend.state.calls()
        assertTrue(calls.toString(), calls.any { it.startsWith("POST /eaw-rest-api/user/login/info") && it.endsWith("200") })
        app.waitFor(2.0)
        assertTrue(backend.state.sdkPosts.toString(), backend.state.sdkPosts.any { it.startsWith("POST /sauth/v3/auth/identity-provider") })
        assertTrue(backend.state.sdkEvents.toString(), backend.state.sdkEvents.any { it.contains("client.applicationStarted") })
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        val backend = StandInBackend.start()
        if (backend.state.account("login@example.com") == null)
            backend.state.register("login@example.com", "secret1", "Lena", "Login")
        val app = AppDriver.launch()
        app.waitForActivity("StartActivity")
        app.tap("startLoginBtn")
        app.waitForActivity("AuthActivity", 2.0)
        app.type("loginEmailInput", "login@example.com")
        app.type("loginPasswordInput", "wrong")
        app.tap("loginButton")
        app.waitFor(2.0)
        assertEquals("AuthActivity", app.activity?.javaClass?.simpleName)
        assertEquals(app.activity!!.getString(pl.express.traficar.R.string.login_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logOutFromTheProfileSignsOutAndOpensTheStartScreen() {
        val backend = StandInBackend.start()
        val app = AppDriver.launch()
        logIn(app, "logout@example.com", "secret1")
        app.waitFor(2.0)
        assertTrue(backend.state.sdkPosts.toString(), backend.state.sdkPosts.any { it.startsWith("POST /sauth/v3/auth/identity-provider") })
        openProfile(app)
        app.tap("profileLogOutTv")
        assertEquals(app.screen(), "StartActivity", app.waitForActivity("StartActivity", 3.0)?.javaClass?.simpleName)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The SDK client is signed out too: signing out again fails as "already signed out".
        var alreadySignedOut = false
        Client.signOut().execute(ActionListener {}, DataActionListener { alreadySignedOut = true })
        assertTrue(alreadySignedOut)
    }

    /** An account with two-factor on signs in with the code of the SMS its sign-in sends. */
    @Test
    fun secondFactorSignsInWithTheSmsCode() {
        AppDriver.completeAccount("second@example.com", phoneNo = "+48500300400").mfaEnabled = true
        val app = toSmsCode(AppDriver.launch(), "second@example.com")
        app.type("editTextNumber", smsCode("+48500300400"))
        assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity", 5.0)?.javaClass?.simpleName)
        assertEquals("Welcome, Test", ShadowToast.getTextOfLatestToast())
    }

    /** A wrong SMS code is refused on the code screen, and nobody is signed in. */
    @Test
    fun wrongSmsCodeIsRefused() {
        AppDriver.completeAccount("wrongsms@example.com", phoneNo = "+48500300500").mfaEnabled = true
        val app = toSmsCode(AppDriver.launch(), "wrongsms@example.com")
        app.type("editTextNumber", otherCode(smsCode("+48500300500")))
        app.waitFor(2.0)
        assertTrue(app.screen(), app.screen().contains(app.activity!!.getString(pl.express.traficar.R.string.code_input_incorrect_error)))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    /** Logs [email] in from the start screen up to its second factor's code screen. */
    private fun toSmsCode(app: AppDriver, email: String): AppDriver {
        app.waitForActivity("StartActivity")
        app.tap("startLoginBtn")
        app.waitForActivity("AuthActivity", 2.0)
        app.type("loginEmailInput", email)
        app.type("loginPasswordInput", "secret1")
        app.tap("loginButton")
        app.waitFor(1.0)
        assertNotNull(app.screen() + StandInBackend.start().state.calls().takeLast(8), app.waitForView("editTextNumber", 5.0))
        // The SMS goes once the screen's phone request is refused; the login subtitle is set right after it.
        assertNotNull(app.screen(), app.waitForView("Code 2FA login subtitle", 5.0))
        return app
    }
}

/** The code of the last SMS the stand-in sent to [phone] (its calls list each one). */
fun smsCode(phone: String): String =
    StandInBackend.start().state.calls().last { it.startsWith("SMS to $phone:") }.substringAfterLast(' ')

/** A six-digit code other than [code]. */
fun otherCode(code: String): String = "%06d".format((code.toInt() + 1) % 1_000_000)

/** Logs [email] in from the start screen of the launched [app], the account made first in the stand-in backend. */
fun logIn(app: AppDriver, email: String, password: String) {
    val backend = StandInBackend.start()
    if (backend.state.account(email) == null) backend.state.register(email, password, "Lena", "Login")
    assertEquals("StartActivity", app.waitForActivity("StartActivity")?.javaClass?.simpleName)
    app.tap("startLoginBtn")
    assertEquals("AuthActivity", app.waitForActivity("AuthActivity", 2.0)?.javaClass?.simpleName)
    app.type("loginEmailInput", email)
    app.type("loginPasswordInput", password)
    app.tap("loginButton")
    var left = 10.0
    while (app.activity?.javaClass?.simpleName !in setOf("MainActivity", "SettingsActivity") && left > 0) {
        app.waitFor(0.2)
        left -= 0.2
    }
    // Without a phone or an address the form opens once the map has the account's state.
    if (backend.state.account(email)!!.run { phoneNo == null && street == null }) app.waitForActivity("SettingsActivity", 5.0)
    app.waitFor(1.0)
    // The map sends an account whose data is incomplete on to the data form (SettingsActivity);
    // back returns to the map.
    repeat(2) { if (app.activity?.javaClass?.simpleName == "SettingsActivity") { app.back(); app.waitFor(0.5) } }
    assertEquals(app.screen(), "MainActivity", app.waitForActivity("MainActivity")?.javaClass?.simpleName)
}

/**
 * Opens the menu of the map screen and its profile header: SettingsActivity shows the profile
 * (ProfileFragment) with its edit screen over it; back leaves the profile.
 */
fun openProfile(app: AppDriver) {
    app.tap("mainMenuBtn")
    app.waitFor(0.5)
    app.tap("profileLayout")
    assertEquals(app.screen(), "SettingsActivity", app.waitForActivity("SettingsActivity", 3.0)?.javaClass?.simpleName)
    app.waitFor(0.5)
    app.back()
    app.waitFor(0.5)
}
