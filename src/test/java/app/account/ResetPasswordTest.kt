package app.account

import app.start.AppDriver
import app.start.StartTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.express.traficar.R
import stubs.backend.StandInBackend

/**
 * Resetting the password: from the log-in screen's forgotten-password link, the e-mail typed in
 * has the stand-in backend send its reset link; a malformed e-mail shows its message.
 */
@RunWith(StartTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ResetPasswordTest {

    private fun remindScreen(): AppDriver {
        val app = AppDriver.launch()
        app.waitForActivity("StartActivity")
        app.tap("startLoginBtn")
        assertEquals("AuthActivity", app.waitForActivity("AuthActivity", 2.0)?.javaClass?.simpleName)
        app.tap("forgotPasswordButton")
        app.waitFor(0.5)
        return app
    }

    @Test
    fun resetSendsTheLinkToTheAccount() {
        val backend = StandInBackend.start()
        // The account is registered only when the backend state lacks it, so a state that already
        // holds it is reused.
        if (backend.state.account("reset@example.com") == null) backend.state.register("reset@example.com", "secret1", "Rita", "Reset")
        val app = remindScreen()
        app.type("xEmailInput", "reset@example.com")
        app.tap("xNextBtn")
        app.waitFor(2.0)
        // A stored reset code shows that the backend got the request; the two-second wait above
        // gives the request time to finish.
        assertNotNull(app.screen(), backend.state.account("reset@example.com")!!.passwordResetCode)
        assertEquals(app.activity!!.getString(R.string.remind_password_change_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun malformedEmailShowsItsMessage() {
        val app = remindScreen()
        app.type("xEmailInput", "reset-at-example")
        app.tap("xNextBtn")
        app.waitFor(1.0)
        // The expected message comes from the app's own string resources, so the check follows the
        // text the screen actually shows.
        assertTrue(app.screen(), app.screen().contains(app.activity!!.getString(R.string.login_invalid_email)))
    }
}
